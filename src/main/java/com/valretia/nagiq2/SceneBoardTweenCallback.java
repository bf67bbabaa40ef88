/*
 * On any tween event, whatever the type i or the tween, calls onTweenComplete on the director's
 * scene board.
 */
package com.valretia.nagiq2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SceneBoardTweenCallback implements TweenCallback {
    final Director director;
    
    SceneBoardTweenCallback(Director director) {
        this.director = director;
    }

    public final void onEvent(int i, BaseTween baseTween) {
        director.sceneBoard.onTweenComplete();
    }
}
