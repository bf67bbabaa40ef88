package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayersListCancelListener extends ClickListener {
   final ScenePlayers players;

   PlayersListCancelListener(ScenePlayers players) {
      this.players = players;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Leaves the players scene for the main menu; no other state changes.
      this.players.showMainMenu();
   }
}
