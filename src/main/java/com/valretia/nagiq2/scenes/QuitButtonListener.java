package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Clicking opens the quit scene over the map.
 */
final class QuitButtonListener extends ClickListener {
	final SceneMap map;

	QuitButtonListener(SceneMap map) {
		this.map = map;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		SceneMap.openQuit(map);
	}
}
