package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class TutorialCellListener extends InputListener
{
    final TutorialDirector menu;

    TutorialCellListener(TutorialDirector menu)
    {
        super();
        this.menu = menu;
    }

    /**
     * Selection happens on press. Returning true claims the touch, so this listener also receives
     * the matching touchUp.
     */
    public final boolean touchDown(InputEvent inputevent, float f, float f1, int i, int j)
    {
        menu.onCellTapped((Cell)inputevent.getListenerActor());
        return true;
    }

    public final void touchUp(InputEvent inputevent, float f, float f1, int i, int j)
    {
    }
}
