/*
 * Forwards each touch on a cell to the DirectorTutorial12 given at construction, passing the
 * touched actor as a Cell.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class CellDownListener extends InputListener {
	final DirectorTutorial12 owner;

	CellDownListener(final DirectorTutorial12 tutorial) {
		super();
		this.owner = tutorial;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		// The cast expects this listener only on Cell actors; returning true claims the touch so
		// touchUp is routed here.
		this.owner.onCellTapped((Cell) event.getListenerActor());
		return true;
	}

	@Override
	public final void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
	}
}
