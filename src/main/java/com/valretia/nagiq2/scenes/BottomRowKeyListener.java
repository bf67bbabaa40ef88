package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BottomRowKeyListener extends ClickListener {
   final ScenePlayers players;

   BottomRowKeyListener(ScenePlayers scenePlayers) {
      this.players = scenePlayers;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // The clicked actor's name is the character it types, so key buttons must carry that name.
      this.players.appendText(event.getListenerActor().getName());
   }
}
