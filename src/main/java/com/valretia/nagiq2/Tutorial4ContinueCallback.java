/*
 * Each continue press turns the board non-interactive, disables play and advances the tutorial
 * step. It then shows the new step, whose last case turns both back on.
 */
package com.valretia.nagiq2;

import com.valretia.core.util.ObjectConsumer;

import java.util.EnumSet;

final class Tutorial4ContinueCallback implements ObjectConsumer {
	final DirectorTutorial4 menu;

	Tutorial4ContinueCallback(DirectorTutorial4 m) {
		this.menu = m;
	}

	@Override
	public final void accept(Object ignored) {
		this.menu.board.setInteractive(false);

		DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));

		this.menu.step += 1;
		this.menu.showStep();
	}

}
