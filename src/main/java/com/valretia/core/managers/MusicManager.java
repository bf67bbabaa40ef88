package com.valretia.core.managers;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;
import com.valretia.core.data.RainbowMusic;
import com.valretia.core.entities.Position;

/** Handles all music in the game.<br>
 * Use the play() and stop() methods to control the music of the game.<br>
 * Only one song is kept in memory at a time.
 * 
 */
public class MusicManager implements Disposable {
	
	// Current music in memory:
	private Music currentMusic;
	// Information of the current playing music:
	private boolean playing = false;
	private float volume = 1.0f;

	// Performs tween animations
	public TweenManager tweenManager = new TweenManager();
	private Tween currentTween = null;
	private Position sceneEntities = new Position();

	public boolean suspended = false; // Is manager suspended? (nothing is send to LibGDX ever)
	private boolean pendingResume = false; // Pending suspension?
	private boolean fading = false; // Is fading something?
	private boolean musicEnabled = true; // Disconnects the MusicManager from the LibGDX internals.
	
	public RainbowMusic currentTrack = RainbowMusic.NONE; // Track which song is playing right now

	/**
	 * Stops current music and starts to play the new one
	 * @param music
	 */
	public final void play(RainbowMusic music) {
		if(!musicEnabled) return;

		// Already playing the same?
		if(currentMusic != null && currentMusic.isPlaying() && music.name().equals(currentTrack.name())) {
			// Returns only when the same track is loaded and actually playing; a stopped or paused
			// copy of the same track is reloaded from the start.
			return;
		}

		Gdx.app.log("MUSIC", "Playing music: "+music.name());

		// Remove previous music:
		stop();

		// Check the music exists and playing it:
		assert(Gdx.files.internal(music.getPath()).exists());
		FileHandle file = Gdx.files.internal(music.getPath());
		currentMusic = Gdx.audio.newMusic(file);
		// The stored volume is applied before play(), so a volume set while nothing was loaded
		// still takes effect.
		currentMusic.setVolume(volume);
		currentMusic.setLooping(true);
		currentMusic.play();

		// Track current situation:
		playing = true;
		currentTrack = music;
	}

	/**
	 * Stops the game music
	 */
	public final void stop() {
		if(currentMusic != null) {
			Gdx.app.log("MUSIC", "Stopping current music");
			currentMusic.stop();
			// Each play() loads a new Music, so the old one is disposed here; this keeps at most
			// one song in memory.
			currentMusic.dispose();
		}
		currentMusic = null;
		playing = false;
	}

	/**
	 * Adjusts the music volume
	 * @param volume
	 */
	public final void setVolume(float volume) {
		if(volume < 0 || volume > 1)
			throw new IllegalArgumentException("The volume must be inside the range: [0,1]");
		// Out-of-range values throw and leave the stored volume unchanged; both 0 and 1 are
		// accepted.
		this.volume = volume;
		if(currentMusic != null)
			currentMusic.setVolume(volume);
	}

	/**
	 * Obtains the general volume level
	 */
	public final float getVolume() {
		return volume;
	}

	/**
	 * Plays the selected music clip in the background
	 */
	public final void playMusic(RainbowMusic music) {
		play(music);
	}
	
	@Override
	public void dispose() {
		Gdx.app.log("MUSIC", "Disposing music manager");
		stop();
	}
}
