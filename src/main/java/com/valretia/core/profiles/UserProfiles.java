package com.valretia.core.profiles;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.GameState;
import com.valretia.core.data.RainbowMusic;
import com.valretia.core.managers.GameManagers;
import com.valretia.nagiq2.scenes.Messages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;

/** Handles all user profiles management<br />
 * 
 */
public final class UserProfiles {
	// The manager(s) that locates all graphics and key assets
	protected GameManagers hub = null;
	// Points to the user profiles file
	private String filePath = null;
	// Loaded user profiles
	private ArrayList<Profile> profiles = new ArrayList<Profile>();
	// The active profile
	private Profile active = null;
	// JSON to read/write the user profile file.
	private Json json = new Json();

	/** Profile errors
	 * 
	 */
	public static enum ProfileError {
		NONE, // No error
		DUPLICATED_USER, // Duplicated user
		USER_NOT_FOUND // User not found
	}

	/**  Creates a new set of user profiles for the game
	 * 
	 * @param gameContext The game whose managers are used
	 */
	public UserProfiles(SceneApplicationListener gameContext) {
		hub = gameContext.managers;
		// Profile file path
		filePath = GameManagers.getDataPath() + hub.saveFileName;
		Gdx.app.log("USER-PROFILES", "User file expected at "+filePath);
	}

	/**
	 * Removes a profile by name and activates the one that takes its place, if any
	 * @param name The profile name
	 */
	public final void removeProfile(String name) {
		int idx = indexOf(name);
		if(idx == -1) return;
		profiles.remove(idx);
		// The following profile slides into idx and becomes active; removing the last entry clears
		// the active profile even if others remain.
		if(idx < profiles.size()) {
			activate(profiles.get(idx).name);
			return;
		}
		active = null;
	}

	/**
	 * Gets the number of profiles
	 * @return
	 */
	public final int getCount() {
		return profiles.size();
	}

	/**
	 * Searches a profile by name. If not found, returns -1.
	 * @param name The profile name
	 * @return The profile position or -1
	 */
	private int indexOf(String name) {
		for(int i = 0; i < profiles.size(); i++) {
			Profile profile = profiles.get(i);
			// Names match ignoring case, so "Player" and "PLAYER" collide; a null argument or
			// stored name throws.
			if(profile.name.toLowerCase().equals(name.toLowerCase()))
				return i;
		}
		return -1;
	}

	/**
	 * Obtains the active profile
	 * @return
	 */
	public final Profile getActive() {
		return active;
	}

	/**
	 * Activates a profile by name
	 * @param name Profile name
	 */
	public final void activate(String name) {
		int idx = indexOf(name);
		if(idx == -1) {
			// An unknown name is only logged; the active profile stays as it was.
			Gdx.app.log("USERS", "Failed activation of "+name);
			return;
		}
		active = profiles.get(idx);
		// Only the activated profile stays selected
		for(int i = 0; i < profiles.size(); i++)
			profiles.get(i).selected = false;
		active.selected = true;
		// Adjust levels:
		applyProfile(active);
	}

	/** Apply profile settings
	 * @param profile
	 */
	private void applyProfile(Profile profile) {
		if(null == profile) return;
		hub.setSoundVolume(profile.soundVolume);
		hub.setMusicVolume(profile.musicVolume);
		if(profile.fullscreen) 
			hub.setFullscreen();
		else
			hub.setWindowed();
		// The language is replaced before Messages reads it, so the language follows the
		// new profile.
		hub.language = profile.language;
		Messages.setLanguage(hub.language, hub.isMobile);
		hub.sceneManager.reset();
	}

	/** Restores the active profile
	 *
	 */
	public final void restoreActive() {
		if(null == active) {
			// With no active profile the display falls back to fullscreen.
			hub.setFullscreen();
			return;
		}
		applyProfile(active);
	}

	/**
	 * Makes the first selected profile the active one and deselects the others
	 *
	 */
	private void selectFirstSelected() {
		int index = -1;
		for(int i = 0; i < profiles.size(); i++) {
			Profile profile = profiles.get(i);
			if(profile.selected) {
				// Only the earliest selected profile stays selected; if none is, the active
				// profile is left unchanged.
				if(index < 0) index = i;
				else profile.selected = false;
			}
		}
		if(index == -1) return;
		active = profiles.get(index);
	}

	public final Profile getProfile(int index) {
		if(index < 0 || index >= profiles.size())
			return null;
		return profiles.get(index);
	}

	/**
	 * Creates a new profile in memory
	 * @param name Unique profile name
	 * @return NONE if created, DUPLICATED_USER if the name is already taken
	 */
	public final ProfileError createProfile(String name) {
		// Never allow duplication
		if(indexOf(name) != -1)
			return ProfileError.DUPLICATED_USER;

		// Create new profile
		GameState user = new GameState();
		user.name = name;
		// Reset audio settings to their defaults
		if(active != null) {
			hub.soundEffects.setVolume(1.0f);
			hub.audioController.stop();
			hub.audioController.setVolume(1.0f);
			hub.audioController.play(RainbowMusic.getDefault());
		}
		user.musicVolume = hub.audioController.getVolume();
		user.soundVolume = hub.soundEffects.getVolume();
		user.language = hub.language;
		user.fullscreen = Gdx.graphics.isFullscreen();
		// The profile is only added in memory; it is neither activated nor saved here.
		profiles.add(user); // Add profile to the list
		return ProfileError.NONE;
	}

	/**
	 * Loads all user profile data:
	 */
	public final void load() {
		try {
			File io = new File(filePath);
			FileHandle file = new FileHandle(io);
			// A missing file leaves the current list unchanged and is not created here.
			if(!io.exists())
				return;
			profiles = json.fromJson(ArrayList.class, GameState.class, file);
			if(profiles == null) // No profiles in file
				profiles = new ArrayList<Profile>();
			selectFirstSelected();
		} catch(Exception ex) {
			// On a read or parse failure the list in memory is kept; createNewFile leaves an
			// existing unreadable file as it is.
			try {
				// Create a new file from scratch:
				Gdx.app.log("USER PROFILES", "Failed read of users file. Create a new one.");
				File ioFile = new File(filePath);
				ioFile.getParentFile().mkdirs();
				ioFile.createNewFile();
			} catch(Exception ex2){
				// Critical error:
				Gdx.app.log("USER PROFILES", "CRITICAL!!!!!!!!!!!! FAILED USER FILE CREATION!!");				
			}
		}
	}

	/**
	 * Saves all the user profiles to disk.
	 */
	public final void save() {
		try {

			Gdx.app.log("USER PROFILES", "saveAll()");

			// Extra security: make sure the file exists
			File ioFile = new File(filePath);
			if(!ioFile.exists()) {
				Gdx.app.log("USER PROFILES", "User file does not exist. We'll create the directory structure first.");
				ioFile.getParentFile().mkdirs();
				Gdx.app.log("USER PROFILES", "Now create the user file.");
				ioFile.createNewFile();
			}
			if(!ioFile.exists()) {
				Gdx.app.log("USER PROFILES", "CRITICAL!!!!!!!!!!!! NO USER FILE!!!!!!!!!!!!!");
				return;
			}
			Gdx.app.log("USER PROFILES", "Writing to disk");
			// FileOutputStream truncates the file, so the whole list is rewritten each save.
			OutputStream stream = new FileOutputStream(ioFile);
			try(Writer writer = new OutputStreamWriter(stream, Charset.forName("UTF-8"))) {
				json.toJson(profiles, ArrayList.class, GameState.class, writer);
			}
		}
		catch(Exception ex)
		{
			Gdx.app.log("USER PROFILES", "CRITICAL!!!!!!!!!!!! FAILED USER FILE CREATION!!");
		}
	}

	/**
	 * Clears all user profiles and the active profile data
	 */
	public final void clear() {
		profiles.clear();
		active = null;
	}

	/**
	 * Obtains the profiles managed by this class
	 * @return
	 */
	public final ArrayList<Profile> getProfiles() {
		// Returns the live list, so changes made through it are what save() writes.
		return profiles;
	}
}
