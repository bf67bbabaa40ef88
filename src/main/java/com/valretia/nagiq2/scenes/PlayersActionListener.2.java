package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Clicking opens the add-player window.
 */
final class PlayersActionListener extends ClickListener {
	final ScenePlayers players;
	
	PlayersActionListener(ScenePlayers players) {
		this.players = players;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		players.showAddPlayerWindow();
	}
}
