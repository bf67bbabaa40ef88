/*
 * Tween callback that tells the Director's board scene a tween has finished.
 */
package com.valretia.nagiq2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class SessionTweenCallback implements TweenCallback {
	final Director director;

	SessionTweenCallback(final Director director) {
		super();
		this.director = director;
	}

	@Override
	public final void onEvent(final int n, final BaseTween<?> baseTween) {

		// The event type and tween are ignored, so every event this callback is registered for
		// triggers the notice.
		this.director.sceneBoard.onTweenComplete();
	}
}
