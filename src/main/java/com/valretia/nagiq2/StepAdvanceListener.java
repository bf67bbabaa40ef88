/*
 * Dialog callback for DirectorTutorial15. It ignores its argument, freezes the board, disables
 * PLAY, advances the step and reapplies it through refreshStep.
 */
package com.valretia.nagiq2;

import com.valretia.core.util.ObjectConsumer;

import java.util.EnumSet;

final class StepAdvanceListener implements ObjectConsumer {
	final DirectorTutorial15 owner;

	StepAdvanceListener(DirectorTutorial15 owner) {
		this.owner= owner;
	}

	@Override
	public final void accept(Object result) {
		this.owner.board.setInteractive(false);
		DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
		this.owner.step++;
		this.owner.refreshStep();
	}
}
