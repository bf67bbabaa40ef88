package com.valretia.nagiq2.scenes;

/**
 * Fires one burst effect from board.pirateBursts at (x, y). Index must be valid.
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
		board.pirateBursts.get(index).bringToFront();
		board.pirateBursts.get(index).burst(x, y, 40f, 40f, 50f, 50f);
	}
}
