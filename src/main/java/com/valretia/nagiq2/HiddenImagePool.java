/*
 * Hides a named stage image and builds a pool of 100 hidden clones of it. Each clone is added to
 * the stage and brought to the front.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.nagiq2.scenes.SceneBoard;

final class HiddenImagePool {

	final Image image;
	final int poolSize = 100;
	final Image[] hidden;

	public HiddenImagePool(SceneBoard sceneBoard, String imageName) {
		image = (Image) sceneBoard.getStage().getRoot().findActor(imageName);
		image.setVisible(false);
		hidden = new Image[poolSize];
		for (int i = 0; i < poolSize; i++) {
			hidden[i] = (Image) sceneBoard.cloneActor(image);
			sceneBoard.getStage().addActor(hidden[i]);
			hidden[i].toFront();
			hidden[i].setVisible(false);
		}
	}
}
