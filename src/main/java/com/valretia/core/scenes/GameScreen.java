package com.valretia.core.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.managers.GameManagers;

/** This is the "dynamic" side of a scene in the game.
 *  Logic is inside this class; resources are managed by the GameManagers ( assetManagers/...)
 */
public class GameScreen implements Screen {
	
	// The current game running:
	public SceneApplicationListener game = null;
	// The GameManagers offers simple access to many resources:
	public GameManagers context;

	/** Default constructor, not meant to be used
	 * 
	 */
	public GameScreen() {
		// This constructor leaves game and context null; the assert flags its use only when
		// assertions are enabled.
		assert(false);
	}

	/**
	 * Screen associated to the given game
	 * @param game
	 */
	public GameScreen(SceneApplicationListener game) {
		this.game = game;
		this.context = game.managers;
	}

	/**
	 * Provides access to the containing game, where it is running
	 * @return
	 */
	public final SceneApplicationListener getGame() {
		return game;
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		// Resume re-applies the current window size through resize().
		resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	@Override
	public void dispose() {
	}
	
    /** Resizes to the current window size and calls onRefresh()
     * 
     */
	public void refresh() {
		// Resizing comes first, so onRefresh() overrides run after the layout for the current
		// window size.
		resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		onRefresh();
	}
	
	/** Override this function to handle more intelligent staff after a refresh()
	 * 
	 */
	public void onRefresh() {		
	}
}
