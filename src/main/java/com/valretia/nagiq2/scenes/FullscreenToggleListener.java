/*
 * When a click leaves the fullscreen toggle checked, unchecks the window toggle, keeps fullscreen
 * checked and switches the context to fullscreen mode.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FullscreenToggleListener extends ClickListener {
   final SceneOptions options;

   FullscreenToggleListener(SceneOptions os) {
      this.options = os;
   }

   public final void clicked(InputEvent event, float x, float y) {
      // A click that leaves this toggle unchecked changes nothing.
      if (this.options.fullscreenToggle.isChecked()) {
         this.options.windowToggle.setChecked(false);
         this.options.fullscreenToggle.setChecked(true);
         this.options.context.setFullscreen();
      }

   }
}
