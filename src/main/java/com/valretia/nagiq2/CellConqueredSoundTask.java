/*
 * Runnable that, when run, plays the cell-conquered sound through the owning board's sound player
 * at the volume fixed at construction.
 */
package com.valretia.nagiq2;

import com.valretia.core.data.RainbowSound;

final class CellConqueredSoundTask implements Runnable {
	final float volume;
	final BasicBoard owner;

	CellConqueredSoundTask(BasicBoard owner, float vol) {
		this.owner= owner;
		this.volume= vol;
	}

	@Override
	public final void run() {
		this.owner.soundPlayer.play(RainbowSound.CellConquered, this.volume);
	}
}
