package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.core.util.ObjectConsumer;

 final class BoardResultListener implements ObjectConsumer {

  final SceneBoard board;

  BoardResultListener(SceneBoard board) {
   this.board = board;
  }

  @Override
  public void accept(Object param) {
   // param must be an Integer. null or another type throws here.
   int resultIndex = ((Integer) param).intValue();

   // Only result 0 restores the saved state and restarts the level; every result re-enables input.
   if (resultIndex == 0) {
    board.director.saveSnapshot();
    board.boardGroup.setTouchable(Touchable.enabled);
    board.director.restartBoard();
   } else {
    board.boardGroup.setTouchable(Touchable.enabled);
   }
  }
 }
