/*
 * Tween callback that ends the new-deck countdown: it sets the reset button's text to the
 * Director.2 message, enables the NEWDECK actors and then calls Director.onNewDeckCountdownDone.
 */
package com.valretia.nagiq2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.valretia.nagiq2.scenes.Messages;

import java.util.EnumSet;

final class NewDeckTweenCallback implements TweenCallback {
	final Director director;

	NewDeckTweenCallback(final Director director) {
		super();
		this.director = director;
	}

	@Override
	public final void onEvent(final int n, final BaseTween<?> baseTween) {
		this.director.resetButton.setText(Messages.getMessage("Director.2"));
		DirectorSessionUI.enableActors(EnumSet.of(DirectorSessionUI.NEWDECK));
		Director.onNewDeckCountdownDone(this.director);
	}
}
