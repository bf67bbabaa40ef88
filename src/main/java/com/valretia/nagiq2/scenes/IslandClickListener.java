/*
 * Forwards a click on an island button to that island view's onClick.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class IslandClickListener extends ClickListener
{
    final MapIslandView button;

    IslandClickListener(MapIslandView button)
    {
        this.button = button;
    }

    public final void clicked(InputEvent event, float x, float y)
    {
        this.button.onClick();
    }
}
