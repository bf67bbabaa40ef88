package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayerSelectListener extends ClickListener {
   final ScenePlayers players;

   PlayerSelectListener(ScenePlayers scenePlayers) {
      this.players = scenePlayers;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // The clicked actor's name identifies the player, so player buttons must carry that name.
      ScenePlayers.selectPlayer(this.players, event.getListenerActor().getName());
   }
}
