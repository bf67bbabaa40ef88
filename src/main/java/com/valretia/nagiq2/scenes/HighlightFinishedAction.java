package com.valretia.nagiq2.scenes;

/**
 * Run when the island's highlight circle has finished, so the open animation can play again.
 */
final class HighlightFinishedAction implements Runnable {
	final MapIslandView view;

	HighlightFinishedAction(MapIslandView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.animating = false;
	}
}
