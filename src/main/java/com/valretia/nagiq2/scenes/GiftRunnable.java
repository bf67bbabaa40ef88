package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;
import com.valretia.nagiq2.BurstEffect;

final class GiftRunnable implements Runnable {

    final BurstEffect effect;
    final boolean visible;
    final SceneBoard board;

    GiftRunnable(SceneBoard board, BurstEffect effect, boolean visible) {
        this.board = board;
        this.effect = effect;
        this.visible = visible;
    }

    public void run() {
        // The burst is centered at (925, 525).
        effect.burst(925, 525, 60, 2, 100, 100);
        board.soundPlayer.play(RainbowSound.GotGift);
        board.effects.reset();
        board.effects.reset();
        // Pending actions are cleared first so none can toggle visibility again after
        // revealedActor is shown and coveredActor is hidden.
        if (visible) {
            board.revealedActor.clearActions();
            board.coveredActor.clearActions();
            board.revealedActor.setVisible(true);
            board.coveredActor.setVisible(false);
        }
    }
}
