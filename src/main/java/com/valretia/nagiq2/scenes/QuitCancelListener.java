package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Clicking closes the quit scene and returns to the scene below it.
 */
final class QuitCancelListener extends ClickListener
{
    final SceneQuit quit;

    QuitCancelListener(SceneQuit quit)
    {
        this.quit = quit;
    }

    public final void clicked(InputEvent event, float x, float y)
    {
        this.quit.context.sceneManager.popScene();
    }
}
