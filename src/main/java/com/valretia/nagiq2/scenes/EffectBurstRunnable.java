package com.valretia.nagiq2.scenes;

import com.valretia.nagiq2.BurstEffect;

/**
 * Fires one burst effect from board.effects at (x, y). Index must be valid.
 */
final class EffectBurstRunnable implements Runnable {
	final int index;
	final float x;
	final float y;
	final SceneBoard board;
	
	EffectBurstRunnable(SceneBoard board, int index, float x, float y) {
		this.board = board;
		this.index = index;
		this.x = x;
		this.y = y;
	}
	
	@Override
	public void run() {
		((BurstEffect) board.effects.get(index)).bringToFront();
		((BurstEffect) board.effects.get(index)).burst(x, y, 40f, 40f, 50f, 50f);
	}
}
