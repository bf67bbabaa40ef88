package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionsToggleClickListener extends ClickListener {
    final SceneOptions scene;

    OptionsToggleClickListener(SceneOptions scene) {
        this.scene = scene;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Calls only access$100, unlike the options click listener, which calls access$000 first.
        scene.closeLanguagePanel();
    }
}
