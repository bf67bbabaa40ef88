package com.valretia.nagiq2.scenes;

/**
 * Closes the message window and selects the ARG island.
 */
final class IslandChoiceCallback implements com.valretia.core.util.ObjectConsumer {
    final SceneMap scene;

    IslandChoiceCallback(SceneMap scene) {
        this.scene = scene;
    }

    @Override
    public final void accept(Object value) {
        // Ignores the value; closes the message window before selecting the ARG island button.
        scene.messageWindow.close();
        scene.islandButtons.get(MapIsland.ARG).playOpenAnimation();
    }
}
