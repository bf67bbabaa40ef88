/*
 * Sets result 1 on the owning message window when the actor carrying this listener is clicked.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MessageSecondButtonListener extends ClickListener {
   final MessageWindow owner;

   MessageSecondButtonListener(MessageWindow window) {
      this.owner = window;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      this.owner.setResult(1);
   }
}
