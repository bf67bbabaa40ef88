package com.valretia.core.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Bits;
import com.badlogic.gdx.utils.Pools;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.Atlas;
import com.valretia.core.data.Scene;

import java.util.EnumMap;
import java.util.EnumSet;

/** Keeps one SceneContext per scene and switches the game between scenes.<br />
 * Screens are created when first shown. A scene whose atlases are not loaded yet waits behind the
 * asset loader scene until they are.
 */
public class SceneManager {
	
	final SceneApplicationListener game; // The game showing the scenes
	final EnumMap<Scene, SceneContext> contexts = new EnumMap<Scene, SceneContext>(Scene.class); // Scene contexts
	public final EnumSet<Scene> activeScenes = EnumSet.noneOf(Scene.class); // Scenes that drop unused atlases on enter
	public final Bits droppedAtlases = new Bits(); // Atlases marked while dropping unused ones
	
	Scene loaderScene = Scene.NONE; // Scene shown while atlases load
	Scene currentScene = Scene.NONE; // Scene on screen
	Scene waitingScene = Scene.NONE; // Scene waiting for its atlases
	Scene underlyingScene = Scene.NONE; // Scene below the pushed one

	public SceneManager(SceneApplicationListener game) {
		this.game = game;
	}
	
	/** Obtains the context of a scene; scenes not set up in advance get one on first use */
	private SceneContext getContext(Scene scene) {
		SceneContext context = contexts.get(scene);
		if(context == null)
			context = addContext(scene);
		return context;
	}
	
	private SceneContext addContext(Scene scene) {
		SceneContext context = Pools.obtain(SceneContext.class);
		context.setup(scene, game);
		contexts.put(scene, context);
		return context;
	}
	
	/** Registers the scene shown while atlases load */
	public final void setLoaderScene(Scene scene) {
		loaderScene = scene;
		addContext(scene);
	}
	
	/** Registers the transition scene and hands it to the managers */
	public final void setTransition(Scene scene) {
		SceneContext context = addContext(scene);
		context.createScreen();
		game.managers.sceneTransitions = (SceneTransition)context.screen;
	}
	
	/** Requests the atlases of a scene kept ready for the whole game (its atlases are preloaded) */
	public final void preload(Scene scene) {
		load(scene);
	}
	
	/** Requests the atlases of a scene */
	public final void load(Scene scene) {
		addContext(scene).requestAtlases();
	}
	
	/** Loads every requested atlas; screens are built when first shown */
	public final void finishLoading() {
		game.managers.assets.finishLoading();
	}
	
	/** Registers an active scene: it is loaded when shown, and drops the atlases it does not use */
	public final void register(Scene scene) {
		addContext(scene);
		activeScenes.add(scene);
	}
	
	/** The scene a new profile starts in */
	public final Scene defaultScene() {
		return Scene.STORY;
	}
	
	public final Scene getCurrentScene() {
		return currentScene;
	}
	
	/** Leaves the current scene and shows the given one, through the asset loader if its atlases
	 * are not loaded.
	 */
	public final void changeScene(Scene scene) {
		Gdx.app.log("SceneManager", "changeScene("+scene+")");
		underlyingScene = Scene.NONE;
		SceneContext context = getContext(scene);
		leave(true);
		if(!context.allAtlasesLoaded()) {
			waitingScene = scene;
			context.requestAtlases();
			enter(loaderScene);
			return;
		}
		enter(scene);
	}
	
	/** Shows a scene over the current one, which is kept as it is until popScene() */
	public final void pushScene(Scene scene) {
		Scene underlying = currentScene;
		leave(false);
		enter(scene);
		underlyingScene = underlying;
	}
	
	/** Leaves the pushed scene and returns to the one below it */
	public final void popScene() {
		Scene underlying = underlyingScene;
		underlyingScene = Scene.NONE;
		leave(true);
		enter(underlying);
	}
	
	/** Asks the player to quit */
	public final void quit() {
		if(currentScene == Scene.QUIT) return;
		pushScene(Scene.QUIT);
	}
	
	/** Called by the asset loader screen once loading finished: shows the waiting scene */
	public final void loadingFinished(GameScreen loader) {
		Scene scene = waitingScene;
		waitingScene = Scene.NONE;
		changeScene(scene);
	}
	
	private void leave(boolean exit) {
		if(currentScene == Scene.NONE) return;
		SceneContext context = contexts.get(currentScene);
		context.saveInputProcessor();
		if(exit)
			context.markExited();
	}
	
	private void enter(Scene scene) {
		SceneContext context = getContext(scene);
		context.enter(this);
		currentScene = scene;
		// Screens whose atlases were dropped are built again when next shown
		for(SceneContext other: contexts.values()) {
			if(other != context && other.screen != null && !other.allAtlasesLoaded()) {
				Scene otherScene = other.scene;
				other.reset();
				other.setup(otherScene, game);
			}
		}
		game.setScreen(context.screen);
	}
	
	public final void markAtlasDropped(Atlas atlas) {
		droppedAtlases.set(atlas.ordinal());
	}
	
	public final void clearDroppedAtlases() {
		droppedAtlases.clear();
	}
	
	/** After a profile switch: every scene but the current one refreshes when shown again */
	public final void reset() {
		for(SceneContext context: contexts.values())
			if(context.scene != currentScene)
				context.markExited();
	}
	
	/** Refreshes the texts of every built screen */
	public final void refreshTexts() {
		for(SceneContext context: contexts.values())
			if(context.screen != null)
				context.screen.onRefresh();
	}
	
	/** Screens shake on their own; nothing to stop here */
	public final void stopShake() {
	}
	
	/** Frees every context and its screen */
	public final void flush() {
		for(SceneContext context: contexts.values()) {
			if(context.screen != null)
				Pools.free(context);
		}
		contexts.clear();
		activeScenes.clear();
		currentScene = Scene.NONE;
	}
}
