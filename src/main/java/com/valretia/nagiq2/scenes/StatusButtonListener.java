/*
 * Keeps the map scene it was built with and passes it to the static SceneMap.openStatus on each
 * click, ignoring the event and position.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Clicking opens the status scene from the map.
 */
final class StatusButtonListener extends ClickListener {
	final SceneMap map;

	StatusButtonListener(SceneMap map) {
		this.map = map;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		SceneMap.openStatus(map);
	}
}
