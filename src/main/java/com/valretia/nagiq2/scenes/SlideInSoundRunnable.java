/*
 * Runnable that plays the Slide2 sound effect through the message window's managers each time it
 * is run.
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;

final class SlideInSoundRunnable implements Runnable {
	final MessageWindow dialogScene;
	
	SlideInSoundRunnable(MessageWindow dialogScene) {
		this.dialogScene = dialogScene;
	}
	
	@Override
	public void run() {
		dialogScene.managers.soundEffects.play(RainbowSound.Slide2);
	}
}
