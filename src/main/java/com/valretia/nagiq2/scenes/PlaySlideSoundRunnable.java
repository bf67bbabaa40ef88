/*
 * When run, plays the Slide sound through the sound effects of the story scene held by its owning
 * callback.
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;

final class PlaySlideSoundRunnable implements Runnable {

	final StoryTweenCallback owner;

	PlaySlideSoundRunnable(StoryTweenCallback owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.story.context.soundEffects.play(RainbowSound.Slide);
	}
}
