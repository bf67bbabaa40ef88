/*
 * Defers one call: when run, it passes the Image given at construction to its GiftSparkles owner's
 * placeInArea.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class ImageActionRunnable implements Runnable {
   final Image image;
   final GiftSparkles owner;

   ImageActionRunnable(GiftSparkles owner, Image image) {
      this.owner = owner;
      this.image = image;
   }

   @Override
   public final void run() {
		this.owner.placeInArea(this.image);
   }
}
