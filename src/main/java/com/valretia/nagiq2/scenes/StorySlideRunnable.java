/*
 * Runnable that plays the Slide sound through the story scene's context sound effects on each run.
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;

final class StorySlideRunnable implements Runnable {
	final SceneStory story;
	
	StorySlideRunnable(SceneStory story) {
		this.story = story;
	}
	
	@Override
	public void run() {
		story.context.soundEffects.play(RainbowSound.Slide);
	}
}
