/*
 * On a click, copies the list's current selection into the players scene and has the scene refresh
 * its play-as-user button; if that button is then visible, it replays a short vertical shake on
 * it.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SelectionShakeListener extends ClickListener {
	SelectionShakeListener(ScenePlayers scene) {
      super();
      this.players = scene;
   }

   public final void clicked(InputEvent event, float x, float y) {
      players.selectedName = players.playersList.getSelection();
      players.updatePlayAsUserButton();
      if (players.playAsUserButton.isVisible()) {
         players.playAsUserButton.clearActions();
         // Stopping any running shake and snapping back to the rest position (x = 512 minus half
         // the width, y = 170) keeps rapid clicks from stacking offsets.
         players.playAsUserButton.setPosition(512.0F - players.playAsUserButton.getWidth() / 2.0F, 170.0F);
         // The six moves sum to zero (5, -10, 5, then 2, -4, 2) over 0.36 seconds, so the button
         // ends where it started.
         players.playAsUserButton.addAction(Actions.sequence(new Action[]{Actions.moveBy(0.0F, 5.0F, 0.08F), Actions.moveBy(0.0F, -10.0F, 0.08F), Actions.moveBy(0.0F, 5.0F, 0.08F), Actions.moveBy(0.0F, 2.0F, 0.04F), Actions.moveBy(0.0F, -4.0F, 0.04F), Actions.moveBy(0.0F, 2.0F, 0.04F)}));
      }

   }

	final  ScenePlayers players;

}
