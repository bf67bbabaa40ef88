/*
 * Forwards each touch on a letter tile to the DirectorTutorial12 given at construction, passing
 * the touched actor as a LetterTile.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class TileDownListener extends InputListener {
	final DirectorTutorial12 owner;

	TileDownListener(final DirectorTutorial12 tutorial) {
		super();
		this.owner = tutorial;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		// The cast expects this listener only on LetterTile actors; returning true claims the
		// touch so touchUp is routed here.
		this.owner.onTileTapped((LetterTile) event.getListenerActor());
		return true;
	}

	@Override
	public final void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
	}
}
