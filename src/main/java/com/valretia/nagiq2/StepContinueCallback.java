package com.valretia.nagiq2;

import com.valretia.core.callbacks.Callback;

import java.util.EnumSet;

final class StepContinueCallback implements Callback {
    final TutorialStepDirector director;

    StepContinueCallback(TutorialStepDirector director) {
        this.director = director;
    }

    @Override
    public final void accept(Object obj) {
        // Grid and PLAY are locked before step advances, so each step starts with play disabled.
        director.grid.setInteractive(false);
        DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
        director.step++;
        director.showStep();
    }
}
