/*
 * Moves the victory scene on to the next level when the actor carrying this listener is clicked;
 * the listener makes no check of its own.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class VictoryClickListener extends ClickListener {
   final SceneVictory victory;

   VictoryClickListener(SceneVictory victory) {
      this.victory = victory;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      this.victory.gotoNextLevel();
   }
}
