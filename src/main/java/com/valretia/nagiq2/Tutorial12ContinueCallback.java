/*
 * On continue, makes the DirectorTutorial12 board non-interactive, disables both the PLAY and
 * RETRY actors, increments step, and runs the next step.
 */
package com.valretia.nagiq2;

import com.valretia.core.util.ObjectConsumer;

import java.util.EnumSet;

final class Tutorial12ContinueCallback implements ObjectConsumer {
    final DirectorTutorial12 director;

    Tutorial12ContinueCallback(DirectorTutorial12 director) {
        this.director = director;
    }

    @Override
    public final void accept(Object ignored) {
        this.director.board.setInteractive(false);
        DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY, DirectorSessionUI.RETRY));
        this.director.step++;
        // runStep reads the incremented step, so it runs the next step.
        this.director.runStep();
    }
}
