/*
 * On click, asks the players scene to delete a player. It passes the name of the actor this
 * listener is registered on, not of the child that was hit.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayerNameClickListener extends ClickListener {

    PlayerNameClickListener(ScenePlayers players) {
        this.players = players;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        players.askDeletePlayer(event.getListenerActor().getName());
    }

    private final ScenePlayers players;

}
