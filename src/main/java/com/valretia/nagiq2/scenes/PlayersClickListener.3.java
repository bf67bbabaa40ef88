package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Forwards any click to the scene without saying which actor was clicked.
 */
final class PlayersClickListener extends ClickListener {

    PlayersClickListener(ScenePlayers players) {
        this.players = players;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        players.onButtonClicked();
    }

    private final ScenePlayers players;

}
