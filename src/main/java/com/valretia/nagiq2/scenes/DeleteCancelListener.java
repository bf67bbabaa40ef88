/*
 * A click listener that sends the players scene back to its players list by calling
 * showPlayersList on the scene given at construction.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class DeleteCancelListener extends ClickListener {

    DeleteCancelListener(ScenePlayers players) {
        this.players = players;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        players.showPlayersList();
    }

    private final ScenePlayers players;

}
