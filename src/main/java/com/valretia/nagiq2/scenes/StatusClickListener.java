package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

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
        SceneStatus.access$000(this.status);
    }
}
