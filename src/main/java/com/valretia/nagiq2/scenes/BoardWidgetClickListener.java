package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.core.data.GameState;
import com.valretia.core.widgets.OverlayWidget;

final class BoardWidgetClickListener extends ClickListener {
   final OverlayWidget widget;
   final SceneBoard board;

   BoardWidgetClickListener(SceneBoard board, OverlayWidget widget) {
      this.board = board;
      this.widget = widget;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Clicks are ignored while board input is busy or when no turns remain.
      if (!this.board.boardInput.getState().isBusy()) {
         GameState s = this.board.context.progress.getGameState();

         assert s != null;

         if (s.getRemaining() == 0) {
            return;
         } else {
            // While the avatar is shown, only a triggered avatar lets the click through; a visible
            // widget then advances instead of revealing.
            if (this.board.avatars.avatarWidget.isVisible()) {
               if (!this.board.avatars.avatarWidget.isTriggered()) {
                  return;
               }

               if (this.widget.isVisible()) {
                  this.board.hideLetterSelection();
                  this.board.boardInput.clearSelection();
                  this.board.boardInput.advance();
                  return;
               }
            }

            // An unrevealed state starts the reveal; otherwise the switch is played.
            if (!this.board.boardInput.getState().isRevealed()) {
               this.board.prepareReveal();
               this.board.startReveal();
            } else {
               this.board.playSwitchToNagi();
            }

            this.board.boardInput.refresh();
         }
      }
   }
}
