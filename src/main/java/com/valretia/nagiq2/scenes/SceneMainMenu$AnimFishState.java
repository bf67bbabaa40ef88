package com.valretia.nagiq2.scenes;

/**
 * States are passed to the fish animation by ordinal, so constant order fixes the state index.
 */
public enum SceneMainMenu$AnimFishState {
	BASIC,
	SCARED;

	private SceneMainMenu$AnimFishState() {
	}
}
