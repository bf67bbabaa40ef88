package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Forwards a click to SceneQuit.access$100 for the owning scene.
 */
final class QuitClickListener extends ClickListener
{
    final SceneQuit quit;

    QuitClickListener(SceneQuit quit)
    {
        this.quit = quit;
    }

    public final void clicked(InputEvent event, float x, float y)
    {
        this.quit.context.sceneManager.popScene();
    }
}
