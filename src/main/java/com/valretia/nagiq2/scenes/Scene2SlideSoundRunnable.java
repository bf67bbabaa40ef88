/*
 * Plays the slide sound effect through the story's context, which it reaches through the tween
 * callback it was built with.
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;

final class Scene2SlideSoundRunnable implements Runnable {
   final StoryTweenCallback screen;

   Scene2SlideSoundRunnable(StoryTweenCallback screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      this.screen.story.context.soundEffects.play(RainbowSound.Slide);
   }
}
