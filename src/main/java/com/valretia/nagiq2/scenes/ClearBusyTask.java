package com.valretia.nagiq2.scenes;

/**
 * When run, clears the busy flag on the button it was created with.
 */
final class ClearBusyTask implements Runnable {

    ClearBusyTask(ScenePlayers button) {
        this.button = button;
    }

    @Override
    public final void run() {
        button.busy = false;
    }

    private final ScenePlayers button;

}
