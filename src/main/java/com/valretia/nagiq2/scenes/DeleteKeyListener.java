/*
 * Sends each click to the players scene so it deletes the last character; the event and click
 * position are not used.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeleteKeyListener extends ClickListener {
    final ScenePlayers scene;

    DeleteKeyListener(ScenePlayers scene) {
        this.scene = scene;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        scene.deleteLastCharacter();
    }
}
