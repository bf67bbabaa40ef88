package com.valretia.core.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.Atlas;
import com.valretia.core.data.Scene;

/** Holds information while the scene is running
 * 
 */
public class SceneContext implements Poolable {
	
	public Scene scene; // The scenes this object represents
	public SceneApplicationListener gameContext; // All sort of game assets
	public GameScreen screen = null; // The actual screen to show
	InputProcessor previousInputProcessor = null; // The current input processor in phone
	boolean entered = false; // Did we enter the scene? (refresh!)
	boolean ready = true; // Is the scene ready to interact?

	/**
	 * Creates a new, empty scene context
	 */
	public SceneContext() {
		scene = Scene.NONE;
		gameContext = null;
		screen = null;
		previousInputProcessor = null;
		entered = false;
		ready = true;
	}

	/**
	 * Setups a new scene context from scratch
	 * @param scene
	 * @param context
	 */
	public final void setup(Scene scene, SceneApplicationListener context) {
		this.scene = scene;
		this.gameContext = context;
		screen = null;
		previousInputProcessor = null;
		entered = false;
		ready = true;
	}

	/** It can take a while, so we create them when we need them only
	 *
	 */
	public final void createScreen() {
		// Repeated calls keep the first screen; setup() and reset() clear it so the next call
		// builds a new one.
		if(screen != null) return;
		screen = scene.createScene(gameContext);
	}

	/**
	 * Checks whether all atlases were loaded already 
	 * @return
	 */
	public final boolean allAtlasesLoaded() {
		for(Atlas atlas: scene.atlasGroup.atlases) {
			if(!gameContext.managers.assets.isLoaded(atlas)) {
				Gdx.app.log("SceneContext["+scene+"]", "Atlas not loaded: "+atlas.path);
				return false;
			}
		}		
		return true;
	}

	/** Brings up the scene and animates the entry
	 * 
	 */
	public final void enter(SceneManager sceneManager) {
		assert(allAtlasesLoaded());

		// Restore input processor
		Gdx.input.setInputProcessor(previousInputProcessor);
		previousInputProcessor = null;

		// Screen is lazy-created
		createScreen();
		// If this scene is active, drop the atlases it does not use
		if(sceneManager.activeScenes.contains(scene))
			dropUnusedAtlases(sceneManager);

		// Refresh runs only on the first enter after setup() or markExited(), and only if ready
		// then; a not-ready first entry still counts as entered.
		if(!entered) {
			entered = true;
			if(ready) {
				screen.refresh(); // Screen resources may need to handle
			}
		}
	}

	/** Marks and unloads the atlases this scene does not use.
	 * 
	 */
	private void dropUnusedAtlases(SceneManager sceneManager) {
		assert(sceneManager.activeScenes.contains(scene));

		sceneManager.clearDroppedAtlases();

		for(Atlas atlas: Atlas.values()) {
			// Skip atlases of this scene, exclusions and already marked ones:
			if(scene.atlasGroup.contains(atlas) || Atlas.preloaded.contains(atlas) || sceneManager.droppedAtlases.get(atlas.ordinal()))
				continue;
			// Atlases outside this scene's config and the excluded set are marked, then unloaded
			// if currently loaded.
			sceneManager.markAtlasDropped(atlas);
			if(gameContext.managers.assets.isLoaded(atlas))
				gameContext.managers.assets.disposeAtlas(atlas);
		}
	}

	public final void saveInputProcessor() {
		previousInputProcessor = Gdx.input.getInputProcessor();		
	}

	public final void markEntered() {
		entered = true;
	}

	public final void markExited() {
		entered = false;
	}

	public final boolean isReady() {
		return ready;
	}

	public final void markReady() {
		ready = true;
	}
	
	public final void markNotReady() {
		ready = false;
	}
	
	public final void requestAtlases() {
		for(Atlas atlas:scene.atlasGroup.atlases) {
			Gdx.app.log("SceneContext["+scene+"]", "Request loading atlas: "+atlas.path);
			gameContext.managers.assets.queueAtlas(atlas);
		}
	}

	@Override
	public void reset() {
		scene = Scene.NONE;
		gameContext = null;
		// A created screen is disposed before the reference is dropped so the pooled context holds
		// no screen.
		if(screen != null) screen.dispose();
		screen = null;
		previousInputProcessor = null;
		entered = false;
		ready = true;
	}
}
