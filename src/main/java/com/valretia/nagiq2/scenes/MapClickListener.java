/*
 * A click anywhere on the actor this listener is attached to opens the given map scene's main
 * menu.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

 final class MapClickListener extends ClickListener {

 final SceneMap map;

 MapClickListener(SceneMap map) {
  this.map = map;
 }

 public void clicked(InputEvent event, float x, float y) {
  SceneMap.openMainMenu(map);
 }
}
