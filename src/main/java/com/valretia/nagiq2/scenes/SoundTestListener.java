/*
 * Passes each click on its actor to the options scene's context, which plays a test sound. The
 * event and click position are ignored.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SoundTestListener extends ClickListener {
   final SceneOptions options;

   SoundTestListener(SceneOptions ops) {
      this.options = ops;
   }

   public final void clicked(InputEvent event, float x, float y) {
      this.options.context.playTestSound();
   }
}
