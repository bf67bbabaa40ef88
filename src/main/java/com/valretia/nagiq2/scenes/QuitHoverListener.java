/*
 * Drives the main-menu quit button: a click opens the quit flow, hovering makes the menu fish look
 * scared and shakes the actor up and down, and leaving restores the basic fish pose.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuitHoverListener extends ClickListener {
   final Actor actor;
   /**
    * The actor's resting y; each new shake starts from here, so repeated shakes cannot make the
    * actor drift.
    */
   final float startY;
   final SceneMainMenu menu;

   QuitHoverListener(SceneMainMenu menu, Actor a, float y) {
      this.menu = menu;
      this.actor = a;
      this.startY = y;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      SceneMainMenu.openQuit(this.menu);
   }

   @Override
   public final void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
      super.enter(event, x, y, pointer, fromActor);
      // The fish pose is chosen by enum ordinal, so reordering AnimFishState changes which
      // animation key is shown.
      this.menu.menuAnimator.fishAnimation.selectKey(SceneMainMenu.AnimFishState.SCARED.ordinal());
      // Shake only when no shake is already running
      if (this.actor.getActions().size <= 0) {
         this.actor.setY(this.startY);
         // The offsets cancel out (5-10+5 and 2-4+2), so after 0.24+0.12 = 0.36 seconds the actor
         // is back at startY.
         this.actor.addAction(Actions.sequence(
            new Action[]{
               Actions.moveBy(0.0F, 5.0F, 0.08F),
               Actions.moveBy(0.0F, -10.0F, 0.08F),
               Actions.moveBy(0.0F, 5.0F, 0.08F),
               Actions.moveBy(0.0F, 2.0F, 0.04F),
               Actions.moveBy(0.0F, -4.0F, 0.04F),
               Actions.moveBy(0.0F, 2.0F, 0.04F)
            }
         ));
      }
   }

   @Override
   public final void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
      super.exit(event, x, y, pointer, fromActor);
      // Only the fish pose is restored; a shake that is still running finishes on its own.
      this.menu.menuAnimator.fishAnimation.selectKey(SceneMainMenu.AnimFishState.BASIC.ordinal());
   }
}
