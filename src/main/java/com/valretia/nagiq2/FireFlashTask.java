package com.valretia.nagiq2;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.hide;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

final class FireFlashTask implements Runnable {
	final BasicBoard group;

	FireFlashTask(BasicBoard g) {
		this.group = g;
	}

	/**
	 * Scale, alpha, origin and visibility are all reset before the actions start. This lets a
	 * second run restart the flash after the previous fade and hide.
	 */
	public final void run() {
		this.group.fireImage.setScale(0.5f);

		this.group.fireImage.getColor().a = 1.0f;
		// The pivot sits 7 right of and 10 below the image centre, so the scale-up grows around
		// that point.
		this.group.fireImage.setOrigin(this.group.fireImage.getWidth() / 2.0f + 7.0f,
				this.group.fireImage.getHeight() / 2.0f - 10.0f);
		this.group.fireImage.setVisible(true);

		// The scale to 1.5 ends after 0.15 s, while the fade and hide take 0.25 s. The image stops
		// growing before it vanishes.
		this.group.fireImage.addAction(
				parallel(sequence(fadeOut(0.25f), hide()), scaleTo(1.5f, 1.5f, 0.15f)));
	}
}
