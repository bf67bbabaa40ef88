package com.valretia.core.managers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;
import com.valretia.core.data.RainbowSound;

import java.util.EnumMap;

/** Handles all sound effects in the game.<br>
 * Each sound is loaded the first time it is played and kept until dispose().
 * 
 */
public class SoundManager implements Disposable {
	
	// Loaded sounds:
	private final EnumMap<RainbowSound, Sound> sounds = new EnumMap<RainbowSound, Sound>(RainbowSound.class);
	private float volume = 1.0f;
	private boolean enabled = true;

	/**
	 * @param isMobile Whether the game runs on a mobile platform; sounds are handled alike on all
	 */
	public SoundManager(boolean isMobile) {
	}
	
	/**
	 * Plays a sound effect at the current volume
	 * @param sound
	 */
	public final void play(RainbowSound sound) {
		play(sound, 1.0f);
	}

	/**
	 * Plays a sound effect at the given share of the current volume
	 * @param sound
	 * @param volume From 0 to 1
	 */
	public final void play(RainbowSound sound, float volume) {
		if(!enabled) return;

		Sound effect = sounds.get(sound);
		if(effect == null) {
			effect = Gdx.audio.newSound(Gdx.files.internal(sound.getPath()));
			sounds.put(sound, effect);
		}
		effect.play(this.volume * volume);
	}

	/**
	 * Adjusts the sound effects volume
	 * @param volume
	 */
	public final void setVolume(float volume) {
		this.volume = volume;
	}

	public final float getVolume() {
		return volume;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public void dispose() {
		Gdx.app.log("SOUND", "Disposing sound manager");
		for(Sound effect: sounds.values())
			effect.dispose();
		sounds.clear();
	}
}
