package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;

final class PlaySlideSoundRunnable implements Runnable {

	final StoryCallback owner;

	PlaySlideSoundRunnable(StoryCallback owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Plays the slide sound through the story screen that owns the callback.
		owner.story.context.sound.play(RainbowSound.Slide);
	}
}
