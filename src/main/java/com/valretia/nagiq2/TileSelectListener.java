/*
 * Passes a touch-down on a letter tile to the handler's selectCard and returns its result, so the
 * handler decides whether the event is consumed and later touch events follow; touch-up is
 * ignored.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Listener za selektovanje plocice
 */
final class TileSelectListener extends InputListener {
	final TileSelectHandler owner;

	TileSelectListener(TileSelectHandler owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
		// Listener must be attached only to LetterTile actors, or the cast throws.
		return owner.selectCard((LetterTile) e.getListenerActor());
	}

	@Override
	public final void touchUp(InputEvent e, float x, float y, int pointer, int button) {
	}
}
