package com.valretia.nagiq2;

import com.valretia.core.listeners.ResultListener;

import java.util.EnumSet;

/**
 * Continue pressed: locks the board and PLAY, then advances one tutorial step.
 */
final class StepAdvanceListener implements ResultListener {
	final DirectorTutorial15 owner;

	StepAdvanceListener(DirectorTutorial15 owner) {
		this.owner= owner;
	}

	@Override
	public final void accept(Object result) {
		this.owner.game.setInteractive(false);
		DirectorSessionUI.disable(EnumSet.of(DirectorSessionUI.PLAY));
		this.owner.step++;
		this.owner.refreshStep();
	}
}
