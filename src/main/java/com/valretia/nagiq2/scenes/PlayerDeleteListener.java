/*
 * Click listener that asks its players scene to delete the player named by the actor this listener
 * is attached to, so that actor's name must be the player's.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayerDeleteListener extends ClickListener {
	final ScenePlayers players;
	
	PlayerDeleteListener(ScenePlayers players) {
		this.players = players;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		players.askDeletePlayer(event.getListenerActor().getName());
	}
}
