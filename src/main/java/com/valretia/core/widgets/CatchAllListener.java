package com.valretia.core.widgets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Returns the owner's catchAllHits from every touch, mouse-move, scroll and key callback, so while
 * it is set the group reports these events as handled and, after a touch-down, keeps receiving
 * that pointer's drag and touch-up.
 */
final class CatchAllListener extends InputListener {

    final CatchAllGroup owner;

    CatchAllListener(CatchAllGroup group) {
        this.owner = group;
    }

    /**
     * Read on every event, so toggling setCatchAllHits takes effect at once.
     */
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return this.owner.catchAllHits;
    }

    public final boolean mouseMoved(InputEvent event, float x, float y) {
        return this.owner.catchAllHits;
    }

    public final boolean scrolled(InputEvent event, float x, float y, int amount) {
        return this.owner.catchAllHits;
    }

    public final boolean keyDown(InputEvent event, int keycode) {
        return this.owner.catchAllHits;
    }

    public final boolean keyUp(InputEvent event, int keycode) {
        return this.owner.catchAllHits;
    }

    public final boolean keyTyped(InputEvent event, char character) {
        return this.owner.catchAllHits;
    }

}
