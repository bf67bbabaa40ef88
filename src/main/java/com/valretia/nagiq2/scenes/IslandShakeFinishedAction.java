package com.valretia.nagiq2.scenes;

/**
 * Run when the shaking copy of the island has finished, so the island button shows again.
 */
final class IslandShakeFinishedAction implements Runnable {
	final MapIslandView view;

	IslandShakeFinishedAction(MapIslandView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.islandButton.setVisible(true);
	}
}
