package com.valretia.nagiq2.scenes;

/**
 * Deferred task that hides the first tile of the board's rack.
 */
final class HideRackRunnable implements Runnable {
    final SceneBoard board;

    HideRackRunnable(SceneBoard sceneBoard) {
        board = sceneBoard;
    }

    @Override
    public final void run() {
        board.director.getBoard().hideRack();
    }
}
