package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionsClickListener extends ClickListener {
    final SceneOptions scene;

    OptionsClickListener(SceneOptions scene) {
        this.scene = scene;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Calls access$000 and then access$100 on the scene, in that order, on every click.
        SceneOptions.access$000(scene);
        SceneOptions.access$100(scene);
    }
}
