/*
 * Runnable that sets the ending scene's message label to the localized text under key
 * SceneEnding.14.
 */
package com.valretia.nagiq2.scenes;

final class EndingSignalRunnable implements Runnable {
	final SceneEnding ending;
	
	EndingSignalRunnable(SceneEnding ending) {
		this.ending = ending;
	}
	
	@Override
	public void run() {
		ending.messageLabel.setText(Messages.getMessage("SceneEnding.14"));
	}
}
