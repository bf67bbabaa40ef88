package com.valretia.nagiq2.scenes;

import com.valretia.core.callbacks.ResultCallback;

 final class BoardResultListener implements ResultCallback {

  final SceneBoard board;

  BoardResultListener(SceneBoard board) {
   this.board = board;
  }

  @Override
  public void accept(Object param) {
   // param must be an Integer. null or another type throws here.
   int resultIndex = ((Integer) param).intValue();

   // Only result 0 wraps notifyDone between effects.start and effects.finish.
   if (resultIndex == 0) {
    board.effects.start();
    board.listener.notifyDone();
    board.effects.finish();
   } else {
    board.listener.notifyDone();
   }
  }
 }
