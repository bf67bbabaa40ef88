package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;

/**
 * When run, plays Slide2 through the dialog's game sound player.
 */
final class SlideSoundRunnable implements Runnable {
	final DialogScene target;
	
	SlideSoundRunnable(DialogScene target) {
		this.target = target;
	}
	
	@Override
	public void run() {
		target.game.soundPlayer.playSound(RainbowSound.Slide2);
	}
}
