/*
 * Plays a one-shot flash on the board's fire image. It resets the image to half scale, full
 * opacity and visible. It then fades the image out over 0.25 s, hiding it at the end, while it
 * grows to 1.5x in 0.15 s.
 */
package com.valretia.nagiq2;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.hide;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

final class FireFlashTask implements Runnable {
	final BasicBoard board;

	FireFlashTask(BasicBoard board) {
		this.board = board;
	}

	public final void run() {
		this.board.fireImage.setScale(0.5f);

		this.board.fireImage.getColor().a = 1.0f;
		// The origin sits 7 to the right of and 10 below the center, so the image scales around
		// that point.
		this.board.fireImage.setOrigin(this.board.fireImage.getWidth() / 2.0f + 7.0f,
				this.board.fireImage.getHeight() / 2.0f - 10.0f);
		this.board.fireImage.setVisible(true);

		this.board.fireImage.addAction(
				parallel(sequence(fadeOut(0.25f), hide()), scaleTo(1.5f, 1.5f, 0.15f)));
	}
}
