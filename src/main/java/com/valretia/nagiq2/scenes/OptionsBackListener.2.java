package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionsBackListener extends ClickListener {
    final SceneOptions options;

    OptionsBackListener(SceneOptions sceneOptions) {
        options = sceneOptions;
    }

    public final void clicked(InputEvent event, float x, float y) {
        // Forwards the held SceneOptions to SceneOptions.access$200 on every click.
        SceneOptions.access$200(options);
    }
}
