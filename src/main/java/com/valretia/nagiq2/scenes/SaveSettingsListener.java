package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SaveSettingsListener extends ClickListener {
   final SceneOptions options;

   SaveSettingsListener(SceneOptions ops) {
      this.options = ops;
   }

   public final void clicked(InputEvent event, float x, float y) {
      // Saving is triggered only by this click, not by the toggle listeners.
      this.options.settings.saveSettings();
   }
}
