package com.valretia.nagiq2;

import com.valretia.core.callbacks.Callback;

import java.util.EnumSet;

final class RetryStepCallback implements Callback {
    final RetryTutorialDirector director;

    RetryStepCallback(RetryTutorialDirector director) {
        this.director = director;
    }

    @Override
    public final void accept(Object obj) {
        this.director.grid.setInteractive(false);
        // PLAY and RETRY are both disabled before step advances, so every step starts with them
        // off.
        DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY, DirectorSessionUI.RETRY));
        this.director.step++;
        this.director.showCurrentStep();
    }
}
