package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayersResetListener extends ClickListener {
   final ScenePlayers players;

   PlayersResetListener(ScenePlayers players) {
      this.players = players;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Reset first, then refresh, so the shown players reflect the reset state.
      this.players.deletePendingPlayer();
      this.players.showPlayersList();
   }
}
