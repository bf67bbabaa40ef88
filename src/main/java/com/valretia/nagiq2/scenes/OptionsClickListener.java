package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Forwards a click on its actor to SceneOptions.access$1500; the event and click position are not
 * used.
 */
final class OptionsClickListener extends ClickListener {
   final SceneOptions options;

   OptionsClickListener(SceneOptions options) {
      this.options = options;
   }

   public final void clicked(InputEvent event, float x, float y) {
      SceneOptions.access$1500(this.options);
   }
}
