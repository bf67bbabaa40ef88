package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Forwards a click to ScenePlayers.selectPlayer without passing any event data.
 */
final class PlayAsUserListener extends ClickListener {
   final ScenePlayers players;

   PlayAsUserListener(ScenePlayers players) {
      this.players = players;
   }

   public final void clicked(InputEvent event, float x, float y) {
      this.players.selectPlayer();
   }
}
