package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.core.widgets.GameTextButton;

final class IslandButtonListener extends ClickListener {
    final IslandScene island;

    IslandButtonListener(IslandScene islandScene) {
        island = islandScene;
    }

    public final void clicked(InputEvent event, float x, float y) {
        // The listener actor must be a GameTextButton or the cast throws. Its visible caption is
        // the value passed, so renaming the button changes what is passed.
        IslandScene.access$000(island, ((GameTextButton) event.getListenerActor()).getText().toString());
    }
}
