/*
 * Sends clicks on the play button to the director's playWords, and places the board tooltip to the
 * left of the button while the pointer is over it.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Hovering shows the board tooltip beside the play button after a delay, and leaving hides it at
 * once.
 */
final class PlayButtonListener extends ClickListener
{
    final com.valretia.core.widgets.AtlasButton playButton;
    final Director director;

    PlayButtonListener(Director director, com.valretia.core.widgets.AtlasButton playButton)
    {
        super();
        this.director = director;
        this.playButton = playButton;
    }

    public final void clicked(InputEvent event, float x, float y)
    {
        // Calls playWords on every click; this listener does not check the button's state.
        director.playWords();
    }

    @Override
    public final void enter(InputEvent event, float x, float y, int pointer, Actor actor)
    {
        super.enter(event, x, y, pointer, actor);
        director.sceneBoard.tooltip.toFront();
        // The tooltip's right edge lands 5 units left of the button, using its preferred width,
        // and 50 units above the button's y.
        director.sceneBoard.tooltip.setPosition(-5F + playButton.getX() - director.sceneBoard.tooltip.getPrefWidth(), playButton.getY() + 50F);
        director.sceneBoard.tooltip.addAction(Actions.sequence(Actions.delay(1.2F), Actions.show(), Actions.fadeIn(0.3F)));
    }

    @Override
    public final void exit(InputEvent event, float x, float y, int pointer, Actor actor)
    {
        super.exit(event, x, y, pointer, actor);
        director.sceneBoard.tooltip.setVisible(false);
        // Clearing actions drops a delayed show that enter may still have queued, so the tooltip
        // cannot appear after the pointer has left.
        director.sceneBoard.tooltip.clearActions();
    }
}
