/*
 * Tween callback that ignores the event type and source and tells the director's board scene that
 * a tween has completed.
 */
package com.valretia.nagiq2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class DirectorTweenCallback implements TweenCallback
{
	final Director director;

	DirectorTweenCallback(Director directorArg)
	{
		this.director = directorArg;
	}

	@Override 
	public final void onEvent(int typeArg, BaseTween<? extends Object> sourceArg)
	{
		this.director.sceneBoard.onTweenComplete();
	}
}
