/*
 * Runnable that plays the Slide2 sound effect via its target message window's managers on every
 * run.
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;

final class SlideSoundRunnable implements Runnable {
	final MessageWindow target;
	
	SlideSoundRunnable(MessageWindow target) {
		this.target = target;
	}
	
	@Override
	public void run() {
		target.managers.soundEffects.play(RainbowSound.Slide2);
	}
}
