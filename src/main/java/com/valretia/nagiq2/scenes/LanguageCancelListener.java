/*
 * Click listener that dismisses the language panel of one SceneOptions on each click, ignoring the
 * event and its coordinates.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LanguageCancelListener extends ClickListener {
    /**
     * Final, so each listener instance serves the single SceneOptions passed to its constructor.
     */
    final SceneOptions scene;

    LanguageCancelListener(SceneOptions scene) {
        this.scene = scene;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Calls only closeLanguagePanel, unlike LanguageOkListener, which calls applyLanguage first.
        scene.closeLanguagePanel();
    }
}
