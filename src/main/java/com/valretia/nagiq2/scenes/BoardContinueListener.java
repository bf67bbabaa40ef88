package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BoardContinueListener extends ClickListener {
   final SceneBoard board;

   BoardContinueListener(SceneBoard board) {
      this.board = board;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Continuing is allowed only once the avatar is triggered; it hides the selection, clears it
      // and advances.
      if (this.board.avatars.avatarWidget.isTriggered()) {
         this.board.hideLetterSelection();
         this.board.boardInput.clearSelection();
         this.board.boardInput.advance();
      }
   }
}
