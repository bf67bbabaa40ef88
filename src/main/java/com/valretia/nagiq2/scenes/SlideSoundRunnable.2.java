package com.valretia.nagiq2.scenes;

import com.valretia.core.data.RainbowSound;

/**
 * Deferred task that plays the slide sound through the story board's input.
 */
final class SlideSoundRunnable implements Runnable {
   final StoryScreen screen;

   SlideSoundRunnable(StoryScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      this.screen.story.board.boardInput.playSound(RainbowSound.Slide);
   }
}
