package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CreditsButtonListener extends ClickListener {
    final SceneOptions scene;

    CreditsButtonListener(SceneOptions scene) {
        this.scene = scene;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Opens the credits panel of the scene on every click.
        scene.showCreditsPanel();
    }
}
