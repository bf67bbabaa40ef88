/*
 * Capture listener that raises the owning group above its siblings on every touch-down inside it,
 * returning false so children still receive the touch.
 */
package com.valretia.core.widgets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class BringToFrontListener extends InputListener {

    final CatchAllGroup owner;

    BringToFrontListener(CatchAllGroup group) {
        this.owner = group;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.owner.toFront();
        return false;
    }
}
