/*
 * Marks the presentation as done on the shared context, then changes to the main menu scene.
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.data.Scene;

final class PresentationFinishRunnable implements Runnable {
   final ScenePresentation presentation;

   PresentationFinishRunnable(ScenePresentation presentation) {
      this.presentation = presentation;
   }

   @Override
   public final void run() {
      // The flag is set before the scene change, so it is already true when the main menu starts.
      this.presentation.context.presentationDone = true;
      this.presentation.context.sceneManager.changeScene(Scene.MAINMENU);
   }
}
