package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class CellTouchListener extends InputListener {
    final TutorialSceneBoard sceneBoard;
    
    CellTouchListener(TutorialSceneBoard tutiSceneBoard) {
        this.sceneBoard = tutiSceneBoard;
    }

    public final boolean touchDown(final InputEvent inputEvent, final float n, final float n2, final int n3, final int n4) {
        // getListenerActor is the actor this listener is attached to. Attach it only to Cell
        // actors, or the cast throws.
        sceneBoard.onCellTouched((Cell) inputEvent.getListenerActor());
        // Returning true claims the touch, so touchUp is delivered to this listener.
        return true;
    }

    public final void touchUp(final InputEvent inputEvent, final float n, final float n2, final int n3, final int n4) {
    }
}
