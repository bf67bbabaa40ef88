package com.valretia.nagiq2.scenes;

/**
 * When run, clears the busy flag of the players scene it was created with.
 */
final class ClearBusyTask implements Runnable {

    ClearBusyTask(ScenePlayers players) {
        this.players = players;
    }

    @Override
    public final void run() {
        players.busy = false;
    }

    private final ScenePlayers players;

}
