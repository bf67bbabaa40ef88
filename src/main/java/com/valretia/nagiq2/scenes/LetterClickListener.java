/*
 * Writes the clicked letter into the selected board cell, then closes the letter picker and clears
 * the selection.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class LetterClickListener extends ClickListener {
   final SceneBoard board;

   LetterClickListener(SceneBoard board) {
      this.board = board;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // With no selected cell the click is ignored; the clicked actor's name is what gets
      // committed, so letter buttons must be named after their letter.
      if (this.board.director.hasSelectedCell()) {
         this.board.director.commitWord(event.getListenerActor().getName());
         this.board.hideLetterSelection();
         this.board.director.clearSelection();
      }
   }
}
