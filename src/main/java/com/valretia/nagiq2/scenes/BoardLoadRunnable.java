package com.valretia.nagiq2.scenes;

/**
 * Deferred task that calls load on the board's loader, then hide on the object load returns.
 */
final class BoardLoadRunnable implements Runnable {
    final SceneBoard board;

    BoardLoadRunnable(SceneBoard sceneBoard) {
        board = sceneBoard;
    }

    @Override
    public final void run() {
        board.loader.load().hide();
    }
}
