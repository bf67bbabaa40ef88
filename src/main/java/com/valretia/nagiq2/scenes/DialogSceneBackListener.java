package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Clicking sets the dialog window's result to 0.
 */
final class DialogSceneBackListener extends ClickListener {
	final MessageWindow dialogScene;
	
	DialogSceneBackListener(MessageWindow dialogScene) {
		this.dialogScene = dialogScene;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialogScene.setResult(0);
	}
}
