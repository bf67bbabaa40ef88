/*
 * Keeps the status scene only to reach its context's scene manager, which each click asks to
 * switch to Scene.MAP. The event and click coordinates are ignored.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.core.data.Scene;

/**
 * Clicking returns from the status scene to the map.
 */
final class StatusBackListener extends ClickListener
{
    final SceneStatus status;

    StatusBackListener(SceneStatus status)
    {
        this.status = status;
    }

    public final void clicked(InputEvent event, float x, float y)
    {
        this.status.context.sceneManager.changeScene(Scene.MAP);
    }
}
