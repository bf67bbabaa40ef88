/*
 * Continue action for the DirectorTutorial5 tutorial: it releases the tutorial group's catch-all
 * touches, disables the PLAY actors, advances the step counter and then shows it.
 */
package com.valretia.nagiq2;

import com.valretia.core.util.ObjectConsumer;

import java.util.EnumSet;

final class Tutorial5ContinueCallback implements ObjectConsumer {
    final DirectorTutorial5 owner;

    Tutorial5ContinueCallback(DirectorTutorial5 tutorial) {
        super();
        this.owner = tutorial;
    }

    @Override
    public final void accept(final Object o) {
        this.owner.tutorialGroup.setCatchAllHits(false);
        DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
        // The step is increased before showStep so the step shown is the new one, e.g. step 2
        // becomes 3.
        ++this.owner.step;
        this.owner.showStep();
    }
}
