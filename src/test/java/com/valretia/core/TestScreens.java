package com.valretia.core;

import com.valretia.core.scenes.GameScreen;

/** Lets the tests see the screen the game shows. */
public final class TestScreens {
	public static GameScreen current(SceneApplicationListener game) {
		return game.scene;
	}
}
