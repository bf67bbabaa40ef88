package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionsBackListener extends ClickListener {
   final SceneOptions options;

   OptionsBackListener(SceneOptions ops) {
      this.options = ops;
   }

   public final void clicked(InputEvent event, float x, float y) {
      // Back button: closes the options scene through the scene's own close routine.
      SceneOptions.closeOptions(this.options);
   }
}
