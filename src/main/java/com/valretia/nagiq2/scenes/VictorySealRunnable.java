/*
 * Runnable that plays the VictorySeal sound and then starts the victory scene's shake, in that
 * order, each time it runs.
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;

final class VictorySealRunnable implements Runnable {
	final SceneVictory victory;

	VictorySealRunnable(SceneVictory victory) {
		this.victory = victory;
	}

	@Override
	public void run() {
		victory.context.soundEffects.play(RainbowSound.VictorySeal);
		victory.startShake();
	}
}
