package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Makes the image after imageIndex visible. It doesn't advance imageIndex.
 */
final class ShowNextImage implements Runnable {
	final SceneEnding ending;
	
	ShowNextImage(SceneEnding ending) {
		this.ending = ending;
	}
	
	@Override
	public void run() {
		// On the last image nothing happens.
		if(ending.imageIndex + 1 < ending.images.size) {
			((Image) ending.images.get(ending.imageIndex + 1)).setVisible(true);
		}
	}
}
