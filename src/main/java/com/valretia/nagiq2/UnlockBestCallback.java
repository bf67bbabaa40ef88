package com.valretia.nagiq2;

import com.valretia.core.util.ObjectConsumer;

import java.util.EnumSet;

/**
 * Callback that closes the current step of an UnlockBestDialog and moves it on to the next one.
 */
final class UnlockBestCallback implements ObjectConsumer {
    final DirectorTutorial5 owner;

    UnlockBestCallback(DirectorTutorial5 slUnlockBestDialog) {
        super();
        this.owner = slUnlockBestDialog;
    }

    @Override
    public final void accept(final Object o) {
        this.owner.tutorialGroup.setCatchAllHits(false);
        DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
        // The step must be incremented before advance() runs, so that advance() acts on the next
        // step.
        ++this.owner.step;
        this.owner.showStep();
    }
}
