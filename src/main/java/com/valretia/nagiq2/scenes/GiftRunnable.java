/*
 * Plays the reward for a gift: a sparkle burst, the gift sound, and one extra hint added to the
 * saved game state. It then refreshes the hint label from that same state, and when visible is set
 * it swaps the board's two markers.
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;
import com.valretia.nagiq2.SparkleBurst;

final class GiftRunnable implements Runnable {

    final SparkleBurst effect;
    final boolean visible;
    final SceneBoard board;

    GiftRunnable(SceneBoard board, SparkleBurst effect, boolean visible) {
        this.board = board;
        this.effect = effect;
        this.visible = visible;
    }

    public void run() {
        effect.burst(925, 525, 60, 2, 100, 100);
        board.soundPlayer.play(RainbowSound.GotGift);
        // addHint runs before the label update, so the label shows the new count.
        board.context.dataStore.getGameState().addHint();
        board.updateHintsLabel(board.context.dataStore.getGameState());
        // Pending actions are cleared first so none can toggle visibility again after
        // secondaryMarker is shown and primaryMarker is hidden.
        if (visible) {
            board.secondaryMarker.clearActions();
            board.primaryMarker.clearActions();
            board.secondaryMarker.setVisible(true);
            board.primaryMarker.setVisible(false);
        }
    }
}
