/*
 * Deferred task that asks the victory scene to release a coin of the type fixed when the task was
 * built.
 */
package com.valretia.nagiq2.scenes;

final class VictoryCoinRunnable implements Runnable {
   final SceneVictory.SceneVictoryCoinType coinType;
   final SceneVictory victory;

   VictoryCoinRunnable(SceneVictory victory, SceneVictory.SceneVictoryCoinType coin) {
      this.victory = victory;
      this.coinType = coin;
   }

   @Override
   public final void run() {
      this.victory.releaseCoin(this.coinType);
   }
}
