/*
 * When continue is pressed, makes the board non-interactive, disables the PLAY actor, advances the
 * tutorial step and shows the next step.
 */
package com.valretia.nagiq2;

import com.valretia.core.util.ObjectConsumer;

import java.util.EnumSet;

final class StepContinueCallback implements ObjectConsumer {
    final DirectorTutorial3 director;

    StepContinueCallback(DirectorTutorial3 director) {
        this.director = director;
    }

    @Override
    public final void accept(Object obj) {
        director.board.setInteractive(false);
        DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
        // The step must be incremented before showStep runs, or the same message would be shown
        // again.
        director.step++;
        director.showStep();
    }
}
