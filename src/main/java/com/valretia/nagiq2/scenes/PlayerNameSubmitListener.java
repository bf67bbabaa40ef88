/*
 * On a click, reads the current text of the players scene's name field and hands it straight to
 * that scene's createPlayer method.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayerNameSubmitListener extends ClickListener {

	PlayerNameSubmitListener(ScenePlayers scene) {
      super();
      this.players = scene;
   }

   public final void clicked(InputEvent event, float x, float y) {
      players.createPlayer(players.playerNameField.getText());
   }

	final  ScenePlayers players;

}
