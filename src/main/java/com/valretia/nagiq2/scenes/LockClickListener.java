package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Forwards every click to the island view's onClick; event and coordinates are ignored.
 */
final class LockClickListener extends ClickListener {
    final MapIslandView button;

    LockClickListener(MapIslandView button) {
        this.button = button;
    }

    public final void clicked(InputEvent event, float x, float y) {
        button.onClick();
    }
}
