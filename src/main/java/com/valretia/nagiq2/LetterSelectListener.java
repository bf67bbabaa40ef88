/*
 * Handles touches on rack letters: unless the director is busy, it plays the selection sound and
 * toggles the touched tile's selection in the owning TileRack.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.valretia.core.data.RainbowSound;

final class LetterSelectListener extends InputListener {
	final TileRack owner;

	LetterSelectListener(final TileRack rack) {
		super();
		this.owner = rack;
	}

	@Override
	public final boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
		// Declining the touch while busy means no sound plays, the selection stays unchanged and
		// touchUp is not routed to this listener.
		if (this.owner.director.isBusy()) {
			return false;
		}
		this.owner.director.soundPlayer.play(RainbowSound.SelectDeckLetter);
		// The cast expects this listener only on LetterTile actors.
		this.owner.toggleSelect((LetterTile) event.getListenerActor());
		return true;
	}

	@Override
	public final void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
	}
}
