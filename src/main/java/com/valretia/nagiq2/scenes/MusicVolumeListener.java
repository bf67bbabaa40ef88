/*
 * On each slider change, divides the slider value by the scene's musicVolumeMax and passes the
 * result to the context as the music volume; for example, value 5 with max 10 sets 0.5.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

/**
 * ChangeListener for volume slider
 */
final class MusicVolumeListener extends ChangeListener {
    final SceneOptions scene;

    MusicVolumeListener(SceneOptions scene) {
        this.scene = scene;
    }

    public final void changed(ChangeEvent event, Actor actor) {
        scene.context.setMusicVolume(scene.musicVolumeSlider.getValue() / scene.musicVolumeMax);
    }
}
