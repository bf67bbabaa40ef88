/*
 * When run, asks the board scene's director to refresh the board, but only if the task was built
 * with enabled true; otherwise run does nothing.
 */
package com.valretia.nagiq2.scenes;

final class RefreshBoardTask implements Runnable {
    final boolean enabled;

    final SceneBoard scene;

    RefreshBoardTask(SceneBoard scene, boolean enabled) {
        this.scene = scene;
        this.enabled = enabled;
    }

    public final void run() {
        if (this.enabled) {
            scene.director.refreshBoard();
        }
    }
}
