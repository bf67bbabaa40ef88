/*
 * Click listener that calls goBack on its options scene for every click, whatever the event or
 * position of the click.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionsBackListener extends ClickListener {	
	final SceneOptions options;
	
	OptionsBackListener(SceneOptions options) {
		this.options = options;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		options.goBack();
	}
}
