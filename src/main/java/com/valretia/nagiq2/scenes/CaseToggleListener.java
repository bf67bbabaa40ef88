/*
 * Switches the on-screen keyboard of ScenePlayers between lower and upper case on each click of
 * the case button. The shared uppercase flag decides the direction. Every button in the three
 * letter rows then gets its label and its name rebuilt from the matching key entry, so the q key
 * reads and is named "Q" in upper case and "q" in lower case. The case button itself shows the
 * case that the next click will switch to.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.core.widgets.PlainTextButton;

final class CaseToggleListener extends ClickListener {
   /**
    * Keyboard state and button arrays, shared with the screen and its other key listeners.
    */
   final ScenePlayers players;

   CaseToggleListener(ScenePlayers players) {
      this.players = players;
   }

   public final void clicked(InputEvent event, float x, float y) {
      // The name changes along with the label so that a listener which types the clicked actor's
      // name, as DigitRowKeyListener does, types the case that is shown.
      if (!this.players.uppercase) {
         this.players.uppercase = true;

         ((PlainTextButton)event.getListenerActor()).setText("abc");

         // Index i is read from both a button array and its key array, so each key array must be
         // at least as long as its button array.
         for(int i = 0; i < this.players.qwertyButtons.length; ++i) {
            this.players.qwertyButtons[i].setText(String.valueOf(this.players.qwertyKeys[i]).toUpperCase());
            this.players.qwertyButtons[i].setName(String.valueOf(this.players.qwertyKeys[i]).toUpperCase());
         }

         for(int i = 0; i < this.players.secondRowButtons.length; ++i) {
            this.players.secondRowButtons[i].setText(String.valueOf(this.players.secondRowKeys[i]).toUpperCase());
            this.players.secondRowButtons[i].setName(String.valueOf(this.players.secondRowKeys[i]).toUpperCase());
         }

         for(int i = 0; i < this.players.thirdRowButtons.length; ++i) {
            this.players.thirdRowButtons[i].setText(String.valueOf(this.players.thirdRowKeys[i]).toUpperCase());
            this.players.thirdRowButtons[i].setName(String.valueOf(this.players.thirdRowKeys[i]).toUpperCase());
         }
      } else {
         this.players.uppercase = false;

         ((PlainTextButton)event.getListenerActor()).setText("ABC");

         for(int i = 0; i < this.players.qwertyButtons.length; ++i) {
            this.players.qwertyButtons[i].setText(String.valueOf(this.players.qwertyKeys[i]).toLowerCase());
            this.players.qwertyButtons[i].setName(String.valueOf(this.players.qwertyKeys[i]).toLowerCase());
         }

         for(int i = 0; i < this.players.secondRowButtons.length; ++i) {
            this.players.secondRowButtons[i].setText(String.valueOf(this.players.secondRowKeys[i]).toLowerCase());
            this.players.secondRowButtons[i].setName(String.valueOf(this.players.secondRowKeys[i]).toLowerCase());
         }

         for(int i = 0; i < this.players.thirdRowButtons.length; ++i) {
            this.players.thirdRowButtons[i].setText(String.valueOf(this.players.thirdRowKeys[i]).toLowerCase());
            this.players.thirdRowButtons[i].setName(String.valueOf(this.players.thirdRowKeys[i]).toLowerCase());
         }
      }
   }
}
