/*
 * Click listener that, on each click of the actor it is attached to, forwards to the SceneMainMenu
 * given at construction, ignoring the event and coordinates.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ChangePlayerListener extends ClickListener {
   /**
    * The constructor does not check for null, so a null menu fails only on the first click.
    */
   final SceneMainMenu menu;

   ChangePlayerListener(SceneMainMenu menu) {
      this.menu = menu;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // The change-player label delegates fully to the menu's openPlayers.
      this.menu.openPlayers();
   }
}
