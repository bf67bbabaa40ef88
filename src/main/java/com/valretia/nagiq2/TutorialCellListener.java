/*
 * Forwards every touch-down on a cell actor to the tutorial director's onCellTapped. It returns
 * true, so scene2d also delivers the matching touchUp, which does nothing.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class TutorialCellListener extends InputListener
{
    final TutorialDirector director;

    TutorialCellListener(TutorialDirector director)
    {
        super();
        this.director = director;
    }

    public final boolean touchDown(InputEvent inputevent, float x, float y, int pointer, int button)
    {
        director.onCellTapped((Cell)inputevent.getListenerActor());
        return true;
    }

    public final void touchUp(InputEvent inputevent, float x, float y, int pointer, int button)
    {
    }
}
