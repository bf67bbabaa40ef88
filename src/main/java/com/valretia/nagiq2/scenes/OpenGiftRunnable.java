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
     * Hides the open gift and releases its coin for this index first, then plays the gift sound.
     */
    public final void run() {
        SceneBoard.releaseGiftCoin(scene, index);
        scene.soundPlayer.play(RainbowSound.GotGift);
    }
}
