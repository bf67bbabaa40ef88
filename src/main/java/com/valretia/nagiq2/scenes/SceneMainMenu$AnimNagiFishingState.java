package com.valretia.nagiq2.scenes;

/**
 * States are passed to the fishing animation by ordinal, so constant order fixes the state index.
 */
public enum SceneMainMenu$AnimNagiFishingState {
	BASIC,
	YES;

	private SceneMainMenu$AnimNagiFishingState() {
	}
}
