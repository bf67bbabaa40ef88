package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LorinDialogCancelListener extends ClickListener {
   final SceneBoard board;

   LorinDialogCancelListener(SceneBoard board) {
      this.board = board;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Cancelling is allowed only while the dialog's cancel button shows; it hides the selection,
      // clears it and hides the dialog.
      if (this.board.lorinDialogCancel.isVisible()) {
         this.board.hideLetterSelection();
         this.board.director.clearSelection();
         this.board.director.hideAvatarDialog();
      }
   }
}
