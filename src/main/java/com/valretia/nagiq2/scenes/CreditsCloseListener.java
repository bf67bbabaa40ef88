package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CreditsCloseListener extends ClickListener {
    final SceneOptions options;

    CreditsCloseListener(SceneOptions sceneOptions) {
        options = sceneOptions;
    }

    public final void clicked(InputEvent event, float x, float y) {
        // Closes the credits panel of the held SceneOptions on every click.
        options.closeCreditsPanel();
    }
}
