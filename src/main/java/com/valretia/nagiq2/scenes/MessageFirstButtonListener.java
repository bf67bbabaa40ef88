/*
 * Turns a click on the message window's first button into result index 0 on the window passed in
 * at construction.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Clicking sets the dialog window's result to 0.
 */
final class MessageFirstButtonListener extends ClickListener {
	/**
	 * Window that receives the result; fixed when the listener is built.
	 */
	final MessageWindow dialogScene;
	
	MessageFirstButtonListener(MessageWindow dialogScene) {
		this.dialogScene = dialogScene;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialogScene.setResult(0);
	}
}
