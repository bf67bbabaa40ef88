/*
 * Types one key of the on-screen digit row: a click passes the clicked actor's name to
 * ScenePlayers.appendText.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DigitRowKeyListener extends ClickListener {
   final ScenePlayers players;

   DigitRowKeyListener(ScenePlayers players) {
      this.players = players;
   }

   public final void clicked(InputEvent event, float x, float y) {
      // The key button's name holds the character it types
      this.players.appendText(event.getListenerActor().getName());
   }
}
