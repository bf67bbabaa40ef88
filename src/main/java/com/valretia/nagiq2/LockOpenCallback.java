package com.valretia.nagiq2;

import com.valretia.core.util.ObjectConsumer;

import java.util.EnumSet;

/**
 * Callback that ends the current step of a LockOpenDialog.
 */
final class LockOpenCallback implements ObjectConsumer {
	final DirectorTutorial34 owner;

	LockOpenCallback(final DirectorTutorial34 slLockOpenDialog) {
		super();
		this.owner = slLockOpenDialog;
	}

	@Override
	public final void accept(final Object o) {
		this.owner.tutorialGroup.setCatchAllHits(false);
		DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
		// The step is incremented before advance(), so advance() handles the following step.
		++this.owner.step;
		this.owner.refreshStep();
	}
}
