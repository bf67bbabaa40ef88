/*
 * On a click, passes the name of the actor this listener is attached to into the players scene's
 * appendText, so each key actor's name is its typed text.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QwertyRowKeyListener extends ClickListener {
	QwertyRowKeyListener(ScenePlayers scene) {
      super();
      this.players = scene;
   }

   public final void clicked(InputEvent event, float x, float y) {
      players.appendText(event.getListenerActor().getName());
   }

	final  ScenePlayers players;

}
