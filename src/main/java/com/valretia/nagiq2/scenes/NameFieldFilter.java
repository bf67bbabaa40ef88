/*
 * Name-field filter that rejects only the plain space character, so tabs and every other character
 * still pass.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldFilter;

public final class NameFieldFilter implements TextFieldFilter {
   final ScenePlayers players;

   public NameFieldFilter(ScenePlayers p) {
      this.players = p;
   }

   // Spaces are not allowed in player names
   @Override
   public final boolean acceptChar(TextField textField, char key) {
      return ' ' != key;
   }
}
