/*
 * Runnable that replaces the ending scene's message label text with the localized message
 * SceneEnding.11.
 */
package com.valretia.nagiq2.scenes;

final class EndingTextRunnable implements Runnable {
	final SceneEnding ending;
	
	EndingTextRunnable(SceneEnding ending) {
		this.ending = ending;
	}
	
	@Override
	public void run() {
		ending.messageLabel.setText(Messages.getMessage("SceneEnding.11"));
	}
}
