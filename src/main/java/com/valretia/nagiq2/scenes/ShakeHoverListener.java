/*
 * Opens the options through the main menu when clicked, and shakes the target actor vertically
 * around a fixed rest height each time the pointer enters. The actor and rest height are set once
 * at construction.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ShakeHoverListener extends ClickListener {
	ShakeHoverListener(SceneMainMenu mainMenu, Actor target, float y) {
      super();
      this.menu = mainMenu;
      this.actor = target;
      this.restY = y;
   }

   public final void clicked(InputEvent event, float x, float y) {
      SceneMainMenu.openOptions(menu);
   }

   public final void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
      super.enter(event, x, y, pointer, fromActor);
      // A shake starts only when the actor has no running actions, so entering again mid-shake
      // doesn't restart it. Resetting Y to restY first removes any leftover drift, and the moves
      // net to zero over 0.36 seconds.
      if (actor.getActions().size <= 0) {
         actor.setY(restY);
         actor.addAction(Actions.sequence(new Action[]{Actions.moveBy(0.0F, 5.0F, 0.08F), Actions.moveBy(0.0F, -10.0F, 0.08F), Actions.moveBy(0.0F, 5.0F, 0.08F), Actions.moveBy(0.0F, 2.0F, 0.04F), Actions.moveBy(0.0F, -4.0F, 0.04F), Actions.moveBy(0.0F, 2.0F, 0.04F)}));
      }

   }

	final  SceneMainMenu menu;
	final  Actor actor;
	final  float restY;

}
