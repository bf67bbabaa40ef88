/*
 * Resets the board and the stored game score, refreshes the hints label from that state, then
 * returns the markers to rest with only the primary marker showing.
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.data.GameState;

final class BoardResetRunnable implements Runnable {
   final SceneBoard board;

   BoardResetRunnable(SceneBoard board) {
      this.board = board;
   }

   @Override
   public final void run() {
      SceneBoard.resetBoardState(this.board);
      GameState s = this.board.context.dataStore.getGameState();

      assert s != null;

      s.resetScore();
      s.resetScore();
      this.board.updateHintsLabel(s);
      // Actions are cleared before visibility is set, so a running marker animation cannot keep
      // changing them after the reset.
      this.board.primaryMarker.clearActions();
      this.board.secondaryMarker.clearActions();
      this.board.primaryMarker.setVisible(true);
      this.board.secondaryMarker.setVisible(false);
   }
}
