package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ExitButtonListener extends ClickListener {
   final SceneMainMenu menu;

   ExitButtonListener(SceneMainMenu menu) {
      this.menu = menu;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Exit button delegates fully to the menu's openPlayers.
      this.menu.openPlayers();
   }
}
