/*
 * Click listener bound to one ScenePlayers, ignoring the event and click position.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Clicking opens the add-player window.
 */
final class CreatePlayerClickListener extends ClickListener {
	/**
	 * Never reassigned, and not checked for null, so a null scene throws only when first clicked.
	 */
	final ScenePlayers players;
	
	CreatePlayerClickListener(ScenePlayers players) {
		this.players = players;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		players.showNewPlayerWindow();
	}
}
