package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;

/**
 * Deferred task that plays the slide sound through the story board's input.
 */
final class StoryScene2Action implements Runnable {
   final StoryTweenCallback screen;

   StoryScene2Action(StoryTweenCallback screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      this.screen.story.context.soundEffects.play(RainbowSound.Slide);
   }
}
