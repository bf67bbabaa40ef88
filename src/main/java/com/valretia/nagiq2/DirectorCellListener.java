/*
 * Routes each touch on a cell actor to the director's onCellTouched, taking the cell from the
 * event's listener actor.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class DirectorCellListener extends InputListener {
    final Director director;
    
    DirectorCellListener(Director director) {
        this.director = director;
    }

    /**
     * The cast needs this listener to be attached only to Cell actors.
     */
    public final boolean touchDown(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        director.onCellTouched((Cell) inputEvent.getListenerActor());
        // Returning true claims the touch, so scene2d sends the later touchUp for this pointer
        // here, where it is ignored.
        return true;
    }

    public final void touchUp(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
    }
}
