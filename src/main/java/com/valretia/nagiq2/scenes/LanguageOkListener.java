package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Calls SceneOptions.applyLanguage, then closeLanguagePanel; the event and click position are not
 * used.
 */
final class LanguageOkListener extends ClickListener {
   final SceneOptions options;

   LanguageOkListener(SceneOptions options) {
      this.options = options;
   }

   public final void clicked(InputEvent event, float x, float y) {
      this.options.applyLanguage();
      this.options.closeLanguagePanel();
   }
}
