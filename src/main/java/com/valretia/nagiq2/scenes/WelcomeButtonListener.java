package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click listener that ignores the click position and opens the players screen from the held menu.
 */
final class WelcomeButtonListener extends ClickListener {
    final SceneMainMenu menu;

    WelcomeButtonListener(SceneMainMenu mainMenu) {
        menu = mainMenu;
    }

    public final void clicked(InputEvent event, float x, float y) {
        menu.openPlayers();
    }
}
