/*
 * When a click leaves the Spanish toggle checked, keeps it checked and unchecks English; unlike
 * the display toggles, this listener makes no context change.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SpanishToggleListener extends ClickListener {
   final SceneOptions options;

   SpanishToggleListener(SceneOptions os) {
      this.options = os;
   }

   public final void clicked(InputEvent event, float x, float y) {
      if (this.options.spanishToggle.isChecked()) {
         this.options.spanishToggle.setChecked(true);
         this.options.englishToggle.setChecked(false);
      }

   }
}
