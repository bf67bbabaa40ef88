package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.core.data.GameState;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class BoardWidgetClickListener extends ClickListener {
   final Actor letterWindow;
   final SceneBoard board;

   BoardWidgetClickListener(SceneBoard board, Actor letterWindow) {
      this.board = board;
      this.letterWindow = letterWindow;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Clicks are ignored while the board is busy or when no Lorin letter remains.
      if (!this.board.director.isBusy()) {
         GameState s = this.board.context.dataStore.getGameState();

         assert s != null;

         if (s.getHints() == 0) {
            return;
         } else {
            // While Lorin's dialog is shown, only a shown cancel button lets the click through; a
            // visible letter window then cancels instead of revealing.
            if (this.board.avatarDialog.isVisible()) {
               if (!this.board.lorinDialogCancel.isVisible()) {
                  return;
               }

               if (this.letterWindow.isVisible()) {
                  this.board.hideLetterSelection();
                  this.board.director.clearSelection();
                  this.board.director.hideAvatarDialog();
                  return;
               }
            }

            // An unrevealed state starts the reveal; otherwise the switch is played.
            if (!this.board.lorinRevealed) {
               this.board.prepareReveal();
               this.board.startReveal();
            } else {
               this.board.playSwitchToNagi();
            }

            this.board.director.showLorinPrompt();
         }
      }
   }
}
