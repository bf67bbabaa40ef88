package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;

/**
 * Runnable for opening gift
 */
final class OpenGiftRunnable implements Runnable {
    final int index;

    final SceneBoard scene;

    OpenGiftRunnable(SceneBoard scene, int index) {
        this.scene = scene;
        this.index = index;
    }

    /**
     * Disables the gift window for this index first, then plays the gift sound.
     */
    public final void run() {
        SceneBoard.disableGiftWindow(scene, index);
        scene.soundPlayer.play(RainbowSound.GotGift);
    }
}
