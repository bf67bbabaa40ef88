package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Clicking sends the players scene back to its list of players.
 */
final class DuplicateCancelListener extends ClickListener {
	final ScenePlayers players;
	
	DuplicateCancelListener(ScenePlayers players) {
		this.players = players;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		players.showPlayersList();
	}
}
