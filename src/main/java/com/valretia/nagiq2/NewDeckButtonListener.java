/*
 * Click listener for a new-deck button: a click asks the director to start a new deck, hovering
 * shows the board's shared tooltip beside the button after a delay, and leaving hides it at once.
 * Enter and exit both act on that one tooltip actor, so exit must also clear its queued actions,
 * or a pending fade-in could show it again.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.core.widgets.PlainTextButton;

final class NewDeckButtonListener extends ClickListener
{
    final PlainTextButton target;
    final Director director;
    
    NewDeckButtonListener(Director director, PlainTextButton button)
    {
        this.director   = director;
        this.target     = button;
    }

    public final void clicked(InputEvent event, float x, float y) 
    {
        this.director.startNewDeck();
    }

    @Override
    public final void enter(InputEvent event, float x, float y,
            int pointer, Actor fromActor) {
        super.enter(event, x, y, pointer, fromActor);
        
        // place the text left of the widget
        this.director.sceneBoard.tooltip.toFront();
        // The tooltip's right edge sits 5 units left of the button; for example, a button at x 200
        // with a 120-wide tooltip gives x 200 - 5 - 120 = 75.
        this.director.sceneBoard.tooltip.setPosition(-5 + target.getX() - this.director.sceneBoard.tooltip.getPrefWidth(), target.getY() + 15f);

        // fade in after a short delay
        this.director.sceneBoard.tooltip.addAction(Actions.sequence(Actions.delay(0.8f), Actions.show(), Actions.fadeIn(0.3f)));
    }

    @Override
    public final void exit(InputEvent event, float x, float y, int pointer,
            Actor toActor) {
        super.exit(event, x, y, pointer, toActor);
        
        // hide
        this.director.sceneBoard.tooltip.setVisible(false);
        // stop animation
        this.director.sceneBoard.tooltip.clearActions();
    }
}
