package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Makes the image after currentIndex visible. It doesn't advance currentIndex.
 */
final class ShowNextImage implements Runnable {
	final SceneEnding ending;
	
	ShowNextImage(SceneEnding ending) {
		this.ending = ending;
	}
	
	@Override
	public void run() {
		// On the last image nothing happens.
		if(ending.currentIndex + 1 < ending.images.size) {
			((Image) ending.images.get(ending.currentIndex + 1)).setVisible(true);
		}
	}
}
