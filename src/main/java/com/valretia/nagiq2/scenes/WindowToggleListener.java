/*
 * When a click leaves the window toggle checked, unchecks the fullscreen toggle and switches the
 * context to windowed mode; a click that leaves it unchecked changes nothing.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class WindowToggleListener extends ClickListener {
   final SceneOptions options;

   WindowToggleListener(SceneOptions os) {
      this.options = os;
   }

   public final void clicked(InputEvent event, float x, float y) {
      if (this.options.windowToggle.isChecked()) {
         this.options.windowToggle.setChecked(true);
         this.options.fullscreenToggle.setChecked(false);
         this.options.context.setWindowed();
      }

   }
}
