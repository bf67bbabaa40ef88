/*
 * Appends the name of the actor this listener is attached to onto the players scene's text, so
 * each key's actor name is the text it types.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HomeRowKeyListener extends ClickListener {

	final ScenePlayers players;

	HomeRowKeyListener(ScenePlayers players)
	{
		super();
		this.players = players;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		players.appendText(event.getListenerActor().getName());
	}
}
