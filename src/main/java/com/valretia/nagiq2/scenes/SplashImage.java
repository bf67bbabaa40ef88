/*
 * Wraps a splash texture in a hidden Image added to the splash scene's stage. The constructor
 * stores a size and position in virtual units, and a display time of 3.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.core.simulation.Simulation;

final class SplashImage {
	final SceneSplash splash;
	final Texture texture;
	final Image image;
	final float displayTime;

	float x;

	float y;

	float width;

	float height;

	public SplashImage(SceneSplash splash, Texture texture) {
		this.splash = splash;
		this.texture = texture;
		this.displayTime = 3f;

		// Both sides use the Y factor, so the aspect ratio is kept. For example, a 200 by 100
		// texture at 0.5 units per pixel gives 100 by 50, with x -50 and y -25, centred on the
		// origin. These values are stored in fields and not applied to the image here.
		this.width = texture.getWidth() * Simulation.virtualUnitsPerPixelY;
		this.height = texture.getHeight() * Simulation.virtualUnitsPerPixelY;
		this.x = -this.width / 2f;
		this.y = -this.height / 2f;

		image = new Image(this.texture);
		image.setVisible(false);
		splash.stage.addActor(image);

		Gdx.app.log("SPLASH", "Texture dimensions are: " + this.width + "("
				+ texture.getWidth() + ") x " + this.height + "("
				+ texture.getHeight() + ")");
	}
}
