/*
 * Task that plays the slide sound through the Director's sound player when run.
 */
package com.valretia.nagiq2;

import com.valretia.core.data.RainbowSound;

final class SlideSoundTask implements Runnable {
	final Director director;

	SlideSoundTask(final Director director) {
		super();
		this.director = director;
	}

	@Override
	public final void run() {

		this.director.soundPlayer.play(RainbowSound.Slide);
	}
}
