package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Hovering shows the board tooltip beside the popup button after a delay, and leaving hides it at
 * once.
 */
final class HintButtonListener extends ClickListener
{
    final com.valretia.core.widgets.AtlasButton popup;
    final Director director;

    HintButtonListener(Director director, com.valretia.core.widgets.AtlasButton popup)
    {
        super();
        this.director = director;
        this.popup = popup;
    }

    public final void clicked(InputEvent inputevent, float f, float f1)
    {
        director.onLevelComplete();
    }

    @Override
    public final void enter(InputEvent inputevent, float f, float f1, int i, Actor actor)
    {
        super.enter(inputevent, f, f1, i, actor);
        director.sceneBoard.tooltip.toFront();
        // Puts the tooltip's right edge 5 units left of the button and 50 units above the button's
        // bottom.
        director.sceneBoard.tooltip.setPosition(-5F + popup.getX() - director.sceneBoard.tooltip.getPrefWidth(), popup.getY() + 50F);
        director.sceneBoard.tooltip.addAction(Actions.sequence(Actions.delay(1.2F), Actions.show(), Actions.fadeIn(0.3F)));
    }

    @Override
    public final void exit(InputEvent inputevent, float f, float f1, int i, Actor actor)
    {
        super.exit(inputevent, f, f1, i, actor);
        director.sceneBoard.tooltip.setVisible(false);
        // Clearing the actions cancels a delayed show that is still pending, so a quick hover-out
        // never reveals the tooltip later.
        director.sceneBoard.tooltip.clearActions();
    }
}
