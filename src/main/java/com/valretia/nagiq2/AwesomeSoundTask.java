/*
 * Runnable that, when run, plays the Awesome rainbow sound through the director's sound player.
 */
package com.valretia.nagiq2;

import com.valretia.core.data.RainbowSound;

final class AwesomeSoundTask implements Runnable {
	final Director director;

	AwesomeSoundTask(Director d) {
		this.director = d;
	}

	public final void run() {
		this.director.soundPlayer.play(RainbowSound.Awesome);
	}
}
