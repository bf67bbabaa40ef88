/*
 * Draws a burst of sparkles around a rectangle, using copies of a named template image on the
 * stage. The constructor hides the template and adds count hidden, non-touchable clones. Each show
 * call re-seats the clones evenly on the rectangle's four edges and starts a short fade with
 * random delay and drift. hideSparkles, bringSparklesToFront and removeSparkles act on the same
 * clone array, and removeSparkles detaches the clones from the stage.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.nagiq2.scenes.SceneBoard;

public class SparkleBorder {
	final Image target;
	final int count;
	final Image[] sparkles;
	Rectangle bounds;
	final float maxDelay;

	public SparkleBorder(SceneBoard board, String targetActor, int sparkleCount) {
		this(board, targetActor, sparkleCount, (byte) 0);
	}

	private SparkleBorder(SceneBoard board, String actor, int count, byte placeholder) {
		this.target = (Image) board.getStage().getRoot().findActor(actor);
		this.target.setVisible(false);
		this.count = count;
		// Checked only when assertions are enabled. With 200, each edge gets 50. A count not
		// divisible by 4 still places every clone, only unevenly: 10 gives 2, 3, 2 and 3.
		assert count % 4 == 0;

		this.maxDelay = 0.5F;
		this.sparkles = new Image[count];

		for (int j = 0; j < count; ++j) {
			this.sparkles[j] = (Image) board.cloneActor(this.target);
			board.getStage().addActor(this.sparkles[j]);
			this.sparkles[j].setTouchable(Touchable.disabled);
			this.sparkles[j].setVisible(false);
			this.sparkles[j].toFront();
		}

		// Default rectangle; each show call overwrites it before placing.
		this.bounds = new Rectangle(20.0F, 70.0F, 600.0F, 100.0F);
	}

	public final void showSparkles(float x, float y, float w, float h) {
		this.bounds.set(x, y, w, h);
		// Re-seating before each burst matters because moveBy is relative; without it, each burst
		// would start from where the previous drift ended.
		this.placeSparkles();
		Image[] images = this.sparkles;
		int length = images.length;

		for (int i = 0; i < length; ++i) {
			Image sparkle = images[i];
			sparkle.clearActions();
			sparkle.setVisible(true);
			// Each sparkle waits a random 0 to 0.5 s, fades in over 0.2 s, holds for 0.1 s and
			// fades out over 0.2 s. Meanwhile it drifts over 1 s by up to 10 sideways and 100
			// vertically, so the burst ends within about 1 s.
			sparkle.addAction(Actions.sequence(Actions.parallel(Actions.sequence(Actions.delay(MathUtils.random(this.maxDelay)), Actions.fadeIn(0.2F), Actions.delay(0.1F), Actions.fadeOut(0.2F)), Actions.moveBy(MathUtils.random(-10.0F, 10.0F), MathUtils.random(-100.0F, 100.0F), 1.0F))));
		}

	}

	/**
	 * Same burst as showSparkles, but the drift limits come from rangeX and rangeY instead of 10
	 * and 100.
	 */
	public final void showSparklesInRange(float x, float y, float w, float h, float rangeX, float rangeY) {
		this.bounds.set(x, y, w, h);
		this.placeSparkles();
		Image[] images = this.sparkles;
		int length = images.length;

		for (int i = 0; i < length; ++i) {
			Image sparkle = images[i];
			sparkle.clearActions();
			sparkle.setVisible(true);
			sparkle.addAction(Actions.sequence(Actions.parallel(Actions.sequence(Actions.delay(MathUtils.random(this.maxDelay)), Actions.fadeIn(0.2F), Actions.delay(0.1F), Actions.fadeOut(0.2F)), Actions.moveBy(MathUtils.random(-rangeX, rangeX), MathUtils.random(-rangeY, rangeY), 1.0F))));
		}

	}

	// spreads a quarter of the sparkles along each edge: left, right, bottom, top
	private void placeSparkles() {
		// With count 200, indices 0 to 49 go on the left edge, 50 to 99 on the right, 100 to 149
		// on the bottom and 150 to 199 on the top.
		for (int i = 0; i < this.count / 4; ++i) {
			float x = this.bounds.x;
			float y = MathUtils.random(this.bounds.y, this.bounds.y + this.bounds.height);
			this.sparkles[i].setPosition(x, y);
		}

		for (int i = this.count / 4; i < this.count / 2; ++i) {
			float x = this.bounds.x + this.bounds.width;
			float y = MathUtils.random(this.bounds.y, this.bounds.y + this.bounds.height);
			this.sparkles[i].setPosition(x, y);
		}

		for (int i = this.count / 2; i < this.count * 3 / 4; ++i) {
			float x = MathUtils.random(this.bounds.x, this.bounds.x + this.bounds.width);
			float y = this.bounds.y;
			this.sparkles[i].setPosition(x, y);
		}

		for (int i = this.count * 3 / 4; i < this.count; ++i) {
			float x = MathUtils.random(this.bounds.x, this.bounds.x + this.bounds.width);
			float y = this.bounds.y + this.bounds.height;
			this.sparkles[i].setPosition(x, y);
		}

	}

	/**
	 * Raises every sparkle, then raises more last so that it is drawn above them.
	 */
	public final void bringSparklesToFront(Actor more) {
		Image[] images = this.sparkles;
		int length = images.length;

		for (int i = 0; i < length; ++i) {
			Image image = images[i];
			image.toFront();
		}

		more.toFront();
	}

	/**
	 * Hides the clones without stopping their actions; the next show call clears actions and makes
	 * them visible again.
	 */
	public final void hideSparkles() {
		Image[] images = this.sparkles;
		int length = images.length;

		for (int i = 0; i < length; ++i) {
			Image image = images[i];
			image.setVisible(false);
		}

	}

	/**
	 * Called from the tutorial directors' dispose to take the clones off the stage.
	 */
	public final void removeSparkles() {
		for (int i = 0; i < this.count; ++i) {
			this.sparkles[i].remove();
		}

	}
}
