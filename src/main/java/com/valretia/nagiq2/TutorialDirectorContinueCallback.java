/*
 * Continue action for a TutorialDirector: it stops the tutorial group from catching touches,
 * disables the PLAY actors, advances the step and updates the display.
 */
package com.valretia.nagiq2;

import com.valretia.core.util.ObjectConsumer;

import java.util.EnumSet;

final class TutorialDirectorContinueCallback implements ObjectConsumer {
	final TutorialDirector owner;

	TutorialDirectorContinueCallback(final TutorialDirector tutorial) {
		super();
		this.owner = tutorial;
	}

	@Override
	public final void accept(final Object o) {
		this.owner.tutorialGroup.setCatchAllHits(false);
		DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
		// Incremented first so updateTutorialStep works on the next step rather than the one just
		// finished.
		++this.owner.step;
		this.owner.updateTutorialStep();
	}
}
