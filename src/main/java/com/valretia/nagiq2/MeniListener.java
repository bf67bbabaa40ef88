package com.valretia.nagiq2;

import com.valretia.core.events.Listener;

import java.util.EnumSet;

final class MeniListener implements Listener {
	final Meni menu;

	MeniListener(Meni m) {
		this.menu = m;
	}

	/**
	 * Each event stops the menu timer, keeps play disabled and advances the menu one step. The
	 * argument is ignored.
	 */
	@Override
	public final void accept(Object Mmm) {
		this.menu.timer.setRunning(false);

		DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));

		this.menu.step += 1;
		this.menu.showStep();
	}

}
