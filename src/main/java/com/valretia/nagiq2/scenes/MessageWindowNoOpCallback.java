package com.valretia.nagiq2.scenes;

import com.valretia.core.callback.Callback;

/**
 * Callback that ignores its argument and does nothing.
 */
final class MessageWindowNoOpCallback implements Callback {
   final MessageWindow owner;

   MessageWindowNoOpCallback(MessageWindow w) {
      this.owner = w;
   }

   @Override
   public final void accept(Object nothing) {
   }
}
