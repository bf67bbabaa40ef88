package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.core.data.Scene;

/**
 * Forwards a click to SceneStatus.access$000 for the owning scene.
 */
final class StatusClickListener extends ClickListener
{
    final SceneStatus status;

    StatusClickListener(SceneStatus status)
    {
        this.status = status;
    }

    public final void clicked(InputEvent event, float x, float y)
    {
        this.status.context.sceneManager.changeScene(Scene.MAP);
    }
}
