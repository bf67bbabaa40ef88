/*
 * Click listener that passes its map scene to the static SceneMap.openMainMenu on every click,
 * ignoring the click position.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MapBackListener extends ClickListener {
	final SceneMap map;
	
	MapBackListener(SceneMap map) {
		this.map = map;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		SceneMap.openMainMenu(map);
	}
}
