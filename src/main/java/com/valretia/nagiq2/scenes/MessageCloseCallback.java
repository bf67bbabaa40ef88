/*
 * Closes the map scene's message window when called, whatever object is passed in.
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.util.ObjectConsumer;

final class MessageCloseCallback implements ObjectConsumer {
   final SceneMap map;

   MessageCloseCallback(SceneMap map) {
      this.map = map;
   }

   @Override
   public final void accept(Object nothing) {
      this.map.messageWindow.close();
   }
}
