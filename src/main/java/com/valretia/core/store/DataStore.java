package com.valretia.core.store;

import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.GameState;

/** Gives access to the game state of the current player.<br />
 * Every profile is a GameState, so the state is the active profile, saved with the profiles.
 */
public class DataStore {
	
	final SceneApplicationListener game; // The game whose profiles hold the states

	public DataStore(SceneApplicationListener game) {
		this.game = game;
	}
	
	/**
	 * Obtains the game state of the active profile
	 * @return The state, or null if no profile is active
	 */
	public final GameState getGameState() {
		return (GameState)game.managers.profiles.getActive();
	}
	
	/**
	 * Saves the game states of all profiles
	 */
	public final void save() {
		game.managers.profiles.save();
	}
	
	/**
	 * Saves the states before the profiles are dropped on exit
	 */
	public final void saveOnExit() {
		save();
	}
}
