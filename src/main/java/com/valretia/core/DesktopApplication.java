/*
 * Routes desktop exit requests through the game: the listener is kept as a CoreGame so exit() can
 * either hand quitting to the game's own scene flow or shut down the LWJGL application.
 */
package com.valretia.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.valretia.core.data.CoreGame;

public final class DesktopApplication extends LwjglApplication
{
	final CoreGame game;

	public DesktopApplication( ApplicationListener listener, LwjglApplicationConfiguration config )
	{
		super(listener, config);
		// Precondition: the listener passed in must be a CoreGame, otherwise this cast throws
		// ClassCastException during construction.
		game = (CoreGame)listener;
	}

	@Override
	public final void exit()
	{
		// While managers.trappingQuit is set, exit goes to sceneManager.quit() and the window
		// stays open.
		if ( game.shouldQuit() )
		{
			game.quit();
		}
		else
		{
			Gdx.app.log("TERMINATE", "Desktop application is going to finish");
			super.exit();
		}
	}
}
