/*
 * Switches the players scene back to its list view on click; no other state is changed here.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayersCancelListener extends ClickListener {
   final ScenePlayers players;

   PlayersCancelListener(ScenePlayers p) {
      this.players = p;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      this.players.showPlayersList();
   }
}
