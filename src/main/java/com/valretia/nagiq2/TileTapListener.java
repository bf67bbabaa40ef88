/*
 * Sends each touch-down on a letter tile to DirectorTutorial15's returnCell and always consumes
 * it, so later events for that pointer come here; touch-up does nothing.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class TileTapListener extends InputListener {
	final DirectorTutorial15 owner;
	
	TileTapListener(DirectorTutorial15 handler) {
		owner = handler;
	}
	
	@Override
	public final boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {
		owner.returnCell((LetterTile) e.getListenerActor());
		return true;
	}

	@Override
	public final void touchUp(InputEvent e, float x, float y, int pointer, int button) {}
}
