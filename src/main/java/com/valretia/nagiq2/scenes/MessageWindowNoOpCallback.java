/*
 * Accepts any object, null included, and does nothing with it, so it serves as an empty
 * message-window callback.
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.util.ObjectConsumer;

final class MessageWindowNoOpCallback implements ObjectConsumer {
   final MessageWindow owner;

   MessageWindowNoOpCallback(MessageWindow w) {
      this.owner = w;
   }

   @Override
   public final void accept(Object nothing) {
   }
}
