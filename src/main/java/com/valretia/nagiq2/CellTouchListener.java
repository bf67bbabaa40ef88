/*
 * Forwards each touch-down on a cell actor to the owning board's onCellClicked and always consumes
 * the event; touch-up does nothing.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Javlja tabli kad je polje dodirnuto
 */
final class CellTouchListener extends InputListener {
	final BasicBoard owner;

	CellTouchListener(BasicBoard owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
		// The listener actor is cast to Cell, so this listener must only be attached to Cell
		// actors or the cast throws.
		owner.onCellClicked((Cell) e.getListenerActor());
		// Returning true makes scene2d send the later touch events for this pointer to this
		// listener.
		return true;
	}

	@Override
	public final void touchUp(InputEvent e, float x, float y, int pointer, int button) {}
}
