/*
 * Click listener that requests a close through the quit scene's game managers on every click, with
 * no further confirmation step.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuitConfirmListener extends ClickListener {	
	final SceneQuit quit;
	
	QuitConfirmListener(SceneQuit quit) {
		this.quit = quit;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		quit.game.managers.requestClose();
	}
}
