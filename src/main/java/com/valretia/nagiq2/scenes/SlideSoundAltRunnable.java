package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;

/**
 * When run, plays Slide2 through the dialog scene's sound player.
 */
final class SlideSoundAltRunnable implements Runnable {
	final DialogScene dialogScene;
	
	SlideSoundAltRunnable(DialogScene dialogScene) {
		this.dialogScene = dialogScene;
	}
	
	@Override
	public void run() {
		dialogScene.game.soundPlayer.playSound(RainbowSound.Slide2);
	}
}
