/*
 * Continue action for the DirectorTutorial34 tutorial: it stops the tutorial group from catching
 * touches, disables the PLAY actors, advances the step and redraws it through refreshStep.
 */
package com.valretia.nagiq2;

import com.valretia.core.util.ObjectConsumer;

import java.util.EnumSet;

final class Tutorial34ContinueCallback implements ObjectConsumer {
	final DirectorTutorial34 owner;

	Tutorial34ContinueCallback(final DirectorTutorial34 tutorial) {
		super();
		this.owner = tutorial;
	}

	@Override
	public final void accept(final Object o) {
		this.owner.tutorialGroup.setCatchAllHits(false);
		DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
		// Incremented before refreshStep so the refresh shows the next step rather than the
		// current one.
		++this.owner.step;
		this.owner.refreshStep();
	}
}
