/*
 * Runnable that sets the ending scene's message label to the localized "SceneEnding.12" text when
 * run.
 */
package com.valretia.nagiq2.scenes;

final class EndingTextUpdater implements Runnable
{
    final SceneEnding ending;

    EndingTextUpdater(SceneEnding ending)
    {
        this.ending = ending;
    }

    @Override
    public final void run()
    {
        this.ending.messageLabel.setText(Messages.getMessage("SceneEnding.12"));
    }
}
