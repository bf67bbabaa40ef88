/*
 * On each click, shows the players list and then selects a player, in that order. The event and
 * click coordinates are not used.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listener for confirm button
 */
final class DuplicatePlayListener extends ClickListener {
    final ScenePlayers scene;

    DuplicatePlayListener(ScenePlayers scene) {
        this.scene = scene;
    }

    @Override
    public final void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
        scene.showPlayersList();
        scene.selectPlayer();
    }
}
