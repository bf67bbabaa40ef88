package com.valretia.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.valretia.core.managers.GameManagers;
import com.valretia.core.scenes.GameScreen;

// This class establishes framework needed for the scene hierarchy running over libgdx
public abstract class SceneApplicationListener implements ApplicationListener
{
	public GameManagers	managers;

	protected GameScreen scene;

	/** Called when the {@link Application} is destroyed. Hides the current scene
	 *  via {@link GameScreen#hide()}. */
	public void dispose ()
	{
		if ( scene != null ) scene.hide();
	}

	/** Called when the {@link Application} is paused, usually when it's not active or visible on screen. */
	public void pause ()
	{
		// Lifecycle calls are forwarded only while a scene is set; with none, they do nothing.
		if ( scene != null ) scene.pause();
	}

	/** Called when the {@link Application} is resumed from a paused state, usually when it regains focus. */
	public void resume ()
	{
		if ( scene != null ) scene.resume();
	}

	/** Called when the {@link Application} should render itself. */
	public void render ()
	{
		if ( scene != null ) scene.render( Gdx.graphics.getDeltaTime() );
	}

	/** Called when the {@link Application} is resized. */
	public void resize (int width, int height)
	{
		Gdx.app.log( "IKIAPPLICATIONLISTENER", "RESIZE()" );
		if ( scene != null )	scene.resize(width, height);
	}

	/**
	 * Shows the given scene and hides the current one.
	 * @param newScene
	 */
	public final void setScreen( GameScreen newScene )
	{
		// Order matters: the new scene is sized to the current window and shown before the old one
		// is hidden, so both are live briefly.
		Gdx.app.log( "IKIApplicationListener", "Calling setScreen() at IKIApplicationListener class [" +newScene+"]" );
		// Passing null only hides the current scene and leaves no scene, so later lifecycle calls
		// do nothing.
		if (newScene != null)
		{
			newScene.resize( Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
			newScene.show();
		}

		if ( scene != null) scene.hide();

		scene = newScene;
	}

	public final boolean shouldQuit()
	{
		// managers stays null until a subclass assigns it (CoreGame.create does), so calling this
		// earlier throws NullPointerException.
		return managers.trappingQuit;
	}

	public final void quit()
	{
		Gdx.app.log("IKIApplicationListener", "quit()" );
		managers.sceneManager.quit();
	}
}
