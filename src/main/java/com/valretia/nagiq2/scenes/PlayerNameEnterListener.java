/*
 * Watches the player-name text field. The name is read from players.playerNameField rather than
 * from the field argument, then handed to createPlayer.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

public final class PlayerNameEnterListener implements TextField.TextFieldListener {
   final ScenePlayers players;

   public PlayerNameEnterListener(ScenePlayers players) {
      this.players = players;
   }

   public final void keyTyped(TextField field, char key) {
      // Enter submits the typed player name
      if ('\r' == key) {
         this.players.createPlayer(this.players.playerNameField.getText());
      }
   }
}
