/*
 * Turns each change of the options scene's sound slider into a volume that is set on the scene's
 * context.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class SoundVolumeListener extends ChangeListener {	
	final SceneOptions options;
	
	SoundVolumeListener(SceneOptions options) {
		this.options = options;
	}
	
	@Override
	public void changed(ChangeListener.ChangeEvent event, Actor actor) {
		// The slider value is divided by soundVolumeMax to scale it, so a value of 50 with a max
		// of 100 gives 0.5.
		options.context.setSoundVolume(options.soundVolumeSlider.getValue() / options.soundVolumeMax);
	}
}
