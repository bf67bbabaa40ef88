/*
 * Hides the map scene's message window on click; it calls hide, whereas MessageCloseCallback calls
 * close.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MapMessageCloseListener extends ClickListener {
   final SceneMap map;

   MapMessageCloseListener(SceneMap m) {
      this.map = m;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      this.map.messageWindow.hide();
   }
}
