/*
 * Tween callback for the splash scene. When a tween completes, it stops and hides the slide at the
 * scene's current slideIndex and then calls showNextSlide. Other event types are ignored.
 */
package com.valretia.nagiq2.scenes;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SplashEventHandler implements TweenCallback {
    
    SplashEventHandler(SceneSplash scene) {
        this.scene = scene;
    }
    
    public final void onEvent(int type, BaseTween source) {
        if (type == COMPLETE) {
            // Stop and hide the current slide.
            scene.slides.get(scene.slideIndex).image.clearActions();
            scene.slides.get(scene.slideIndex).image.setVisible(false);

            // Load next slide
            scene.showNextSlide();
        }
    }

    final SceneSplash scene;

}
