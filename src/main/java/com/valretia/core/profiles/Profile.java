/*
 * Plain per-user settings record with public fields, defaulting to full music and sound volume,
 * windowed mode, no scene and English.
 */
package com.valretia.core.profiles;

import com.valretia.core.data.Languages;
import com.valretia.core.data.Scene;

public class Profile {
	public String name = null; // Profile name (unique)
	public boolean selected = false;
	public float musicVolume = 1.0f;
	public float soundVolume = 1.0f;

	public boolean fullscreen = false;

	public Scene scene = Scene.NONE;

	public Languages language = Languages.ENGLISH;
}
