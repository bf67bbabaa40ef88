package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click listener that ignores the click position and starts play on the held menu.
 */
final class MainMenuPlayListener extends ClickListener {
    final SceneMainMenu menu;

    MainMenuPlayListener(SceneMainMenu mainMenu) {
        menu = mainMenu;
    }

    public final void clicked(InputEvent event, float x, float y) {
        menu.openPlayers();
    }
}
