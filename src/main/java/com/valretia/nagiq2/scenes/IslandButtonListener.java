package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.core.widgets.PlainTextButton;

final class IslandButtonListener extends ClickListener {
    final IslandLevelSelection island;

    IslandButtonListener(IslandLevelSelection islandScene) {
        island = islandScene;
    }

    public final void clicked(InputEvent event, float x, float y) {
        // The listener actor must be a PlainTextButton or the cast throws. Its visible caption is
        // the value passed, so renaming the button changes what is passed.
        IslandLevelSelection.selectLevel(island, ((PlainTextButton) event.getListenerActor()).getText().toString());
    }
}
