/*
 * When run, sets the ending scene's message label to the localized text under key SceneEnding.13.
 */
package com.valretia.nagiq2.scenes;

/**
 * Sets the ending subtitle text.
 */
final class EndingSubtitleRunnable implements Runnable {
    final SceneEnding ending;

    EndingSubtitleRunnable(SceneEnding scene) {
        ending = scene;
    }

    public final void run() {
        ending.messageLabel.setText(Messages.getMessage("SceneEnding.13"));
    }
}
