package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Forwards every click to the island button's onClicked; event and coordinates are ignored.
 */
final class AlreadyClickListener extends ClickListener {
    final IslandButton button;

    AlreadyClickListener(IslandButton button) {
        this.button = button;
    }

    public final void clicked(InputEvent event, float x, float y) {
        button.onClicked();
    }
}
