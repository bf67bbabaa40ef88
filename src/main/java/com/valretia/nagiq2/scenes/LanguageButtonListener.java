package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LanguageButtonListener extends ClickListener {
   final SceneOptions options;

   LanguageButtonListener(SceneOptions ops) {
      this.options = ops;
   }

   public final void clicked(InputEvent event, float x, float y) {
      // Language button: opens the language panel of the options scene.
      this.options.showLanguagePanel();
   }
}
