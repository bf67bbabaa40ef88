package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;

/**
 * When run, plays Slide2 through the dialog scene's sound player.
 */
final class SlideSoundAltRunnable implements Runnable {
	final MessageWindow dialogScene;
	
	SlideSoundAltRunnable(MessageWindow dialogScene) {
		this.dialogScene = dialogScene;
	}
	
	@Override
	public void run() {
		dialogScene.managers.soundEffects.play(RainbowSound.Slide2);
	}
}
