/*
 * Shows the trophy widget's name label while the pointer is over the actor carrying this listener,
 * and hides it again when the pointer leaves.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class HoverVisibilityListener extends ClickListener {
   final MapTrophyWidget owner;

   HoverVisibilityListener(MapTrophyWidget map) {
      this.owner = map;
   }

   @Override
   public final void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
      // Calling super keeps ClickListener's own over and pressed tracking up to date, which its
      // isOver state depends on.
      super.enter(event, x, y, pointer, fromActor);
      this.owner.nameLabel.setVisible(true);
   }

   @Override
   public final void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
      super.exit(event, x, y, pointer, fromActor);
      this.owner.nameLabel.setVisible(false);
   }
}
