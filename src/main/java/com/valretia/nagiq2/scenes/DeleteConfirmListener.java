package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeleteConfirmListener extends ClickListener {
   final ScenePlayers players;

   DeleteConfirmListener(ScenePlayers players) {
      this.players = players;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Delete first, then refresh, so the shown players reflect the deletion.
      this.players.deletePendingPlayer();
      this.players.showPlayersList();
   }
}
