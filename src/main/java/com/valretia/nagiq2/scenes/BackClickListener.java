/*
 * Hides the level-selection scene given at construction whenever the actor carrying this listener
 * is clicked.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BackClickListener extends ClickListener {
	BackClickListener(IslandLevelSelection backScene) {
      super();
      this.scene = backScene;
   }

   public final void clicked(InputEvent event, float x, float y) {
      scene.hide();
   }

	final  IslandLevelSelection scene;

}
