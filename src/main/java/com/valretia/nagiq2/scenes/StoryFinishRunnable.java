/*
 * Runnable that moves the story scene on by calling its gotoMap when run.
 */
package com.valretia.nagiq2.scenes;

final class StoryFinishRunnable implements Runnable {

	final SceneStory story;
	
    StoryFinishRunnable(SceneStory story) {
    	this.story = story;
    }
	
	@Override
	public void run() {
		story.gotoMap();
	}
}
