/*
 * Runs a three-stage slide sequence for a story scene. Each time a slide tween completes, this
 * callback hides that stage's animation and schedules the stage's image to appear. For the first
 * two stages it also resets slidePosition to x 1030 and starts a tween toward 434 that reports
 * back through story.slideCallback. The sliding flags are the shared state that tells each call
 * which stage has just ended.
 */
package com.valretia.nagiq2.scenes;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.show;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.equations.Linear;

/**
 * Each call handles only the first flag that is set, checked in order: slidingUno,
 * slidingDos, slidingCamera. Each stage queues a delayed show of its image.
 */
final class StoryTweenCallback implements TweenCallback {

    final SceneStory story;

    StoryTweenCallback(SceneStory story) {
        this.story = story;
    }

    public void onEvent(int type, BaseTween<?> source) {
        // Killing every running tween first stops an earlier slide from moving slidePosition while
        // the next one is being set up.
        story.tweenManager.killAll();
        if (story.slidingUno) {
            story.animations.unoAnimation.setVisible(false);
            story.animations.unoAnimation.setY(0f);
            story.slidingUno = false;
            story.scene1Image.addAction(sequence(
                    delay(0.9f),
                    run(new PlaySlideSoundRunnable(this)),
                    show()));

            story.slidePosition.setX(1030f);
            // Setting slidingDos before starting the tween means the next completion event takes
            // the second branch.
            story.slidingDos = true;

            // This tween waits 1.3 s, just after the image is shown at 0.9 s, then moves x from
            // 1030 to 434.
            Tween.to(story.slidePosition, 1, 1)
                    .target(434f).ease(Linear.INOUT).setCallback(story.slideCallback)
                    .delay(1.3f)
                    .start(story.tweenManager);
        } else if (story.slidingDos) {
            story.slidingDos = false;
            story.animations.dosAnimation.setVisible(false);
            story.animations.dosAnimation.setX(434f);
            story.scene2Image.addAction(sequence(delay(2.9f),
                    run(new Scene2SlideSoundRunnable(this)), show()));

            story.slidePosition.setX(1030f);
            // The second stage waits 3.0 s, 0.1 s after its image is shown at 2.9 s.
            story.slidingCamera = true;

            Tween.to(story.slidePosition, 1, 1)
                    .target(434f).ease(Linear.INOUT).setCallback(story.slideCallback)
                    .delay(3.0f)
                    .start(story.tweenManager);
        } else if (story.slidingCamera) {
            story.slidingCamera = false;
            story.animations.tresAnimation.setVisible(false);
            story.animations.tresAnimation.setX(434f);
            // The last stage starts no tween, so the chain ends here with all three flags cleared.
            story.scene3Image.addAction(sequence(delay(1.3f), show()));
        }
    }
}
