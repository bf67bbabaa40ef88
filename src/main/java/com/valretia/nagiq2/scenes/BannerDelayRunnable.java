package com.valretia.nagiq2.scenes;

/**
 * Deferred task, run while the board banner shows, that plays the fish unlock animation at x.
 */
final class BannerDelayRunnable implements Runnable {
   final float x;
   final SceneBoard board;

   BannerDelayRunnable(SceneBoard board, float x) {
      this.board = board;
      this.x = x;
   }

   @Override
   public final void run() {
      SceneBoard.playFishUnlock(this.board, this.x);
   }
}
