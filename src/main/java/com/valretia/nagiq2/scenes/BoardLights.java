/*
 * Holds, for one named board image, two hidden clones of the "imgLight" template that ignore
 * touch, plus three eight-float point lists. The clones are added to the board group when the
 * object is built. Callers fill a list through its setter, which takes only the first x/y pair and
 * writes the other three pairs as fixed values.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.core.scenes.IKIStageScreen;

final class BoardLights {
   final int index;
   final Image target;
   final Image lightGlow;
   final Image lightFlash;
   final GiftSparkles effect;
   // Point lists: the given start point followed by fixed points
   float[] firstCurve;
   float[] secondCurve;
   float[] thirdCurve;
   boolean active;
   final SceneBoard board;

   /**
    * Both the target and the light template are found by name in the stage root and checked only
    * by asserts, so a missing actor is caught only when assertions are on.
    */
   BoardLights(final SceneBoard board, final IKIStageScreen scene, int index, String name) {
      super();
      this.board = board;
      this.firstCurve = new float[8];
      this.secondCurve = new float[8];
      this.thirdCurve = new float[8];
      this.index = index;
      this.target = (Image)scene.getStage().getRoot().findActor(name);

      assert this.target != null;

      this.effect = null;
      this.active = false;
      Image lightTemplate = (Image)scene.getStage().getRoot().findActor("imgLight");

      assert lightTemplate != null;

      this.lightGlow = (Image)scene.cloneActor(lightTemplate);
      this.lightGlow.setVisible(false);
      this.lightGlow.setTouchable(Touchable.disabled);
      // The clones go into board.boardGroup, so the board group must already exist before this
      // constructor runs.
      board.boardGroup.addActor(this.lightGlow);
      this.lightFlash = (Image)scene.cloneActor(lightTemplate);
      this.lightFlash.setVisible(false);
      this.lightFlash.setTouchable(Touchable.disabled);
      board.boardGroup.addActor(this.lightFlash);
   }

   /**
    * Example: setFirstCurve(100, 200) fills the list with 100,200, 890,590, 750,420, 800,100, so
    * only the first pair changes from call to call.
    */
   public final void setFirstCurve(float x, float y) {
      this.firstCurve[0] = x;
      this.firstCurve[1] = y;
      this.firstCurve[2] = 890.0F;
      this.firstCurve[3] = 590.0F;
      this.firstCurve[4] = 750.0F;
      this.firstCurve[5] = 420.0F;
      this.firstCurve[6] = 800.0F;
      this.firstCurve[7] = 100.0F;
   }

   /**
    * Differs from the first list only in two fixed y values: 540 instead of 590, and 160 instead
    * of 100.
    */
   public final void setSecondCurve(float x, float y) {
      this.secondCurve[0] = x;
      this.secondCurve[1] = y;
      this.secondCurve[2] = 890.0F;
      this.secondCurve[3] = 540.0F;
      this.secondCurve[4] = 750.0F;
      this.secondCurve[5] = 420.0F;
      this.secondCurve[6] = 800.0F;
      this.secondCurve[7] = 160.0F;
   }

   /**
    * Writes the same fixed points as setSecondCurve into a separate array, so either list can be
    * rewritten without changing the other.
    */
   public final void setThirdCurve(float x, float y) {
      this.thirdCurve[0] = x;
      this.thirdCurve[1] = y;
      this.thirdCurve[2] = 890.0F;
      this.thirdCurve[3] = 540.0F;
      this.thirdCurve[4] = 750.0F;
      this.thirdCurve[5] = 420.0F;
      this.thirdCurve[6] = 800.0F;
      this.thirdCurve[7] = 160.0F;
   }
}
