package com.valretia.nagiq2.scenes;

/**
 * Deferred task that shows the board banner with the stored delay.
 */
final class BannerDelayRunnable implements Runnable {
   final float delay;
   final SceneBoard board;

   BannerDelayRunnable(SceneBoard board, float delay) {
      this.board = board;
      this.delay = delay;
   }

   @Override
   public final void run() {
      SceneBoard.showBannerNow(this.board, this.delay);
   }
}
