/*
 * Builds the shared managers and the high score table, queues and loads the startup atlases and
 * scenes, then starts scene transitions and opens the first scene. Pause and resume also suspend
 * and resume sounds, and dispose releases the managers before the current scene is hidden.
 */
package com.valretia.core.data;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.managers.GameManagers;
import com.valretia.core.scenes.SceneManager;
import com.valretia.nagiq2.HighScoreTable;

public class CoreGame extends SceneApplicationListener
{
	public static HighScoreTable  highScores;

	@Override
	public void create()
	{
		// Sets the log level to LOG_NONE, so Gdx.app.log calls here and elsewhere print nothing.
		Gdx.app.setLogLevel(Application.LOG_NONE);

		managers = new GameManagers();

		Gdx.app.log( "IKIGAME", "HERE IN IKIGAME.CREATE()" );

		// managers must be initialized before the HighScoreTable gets it and before any assets are
		// loaded.
		managers.initialize( this );

		highScores = new HighScoreTable( managers );
		highScores.refreshTiers();

		Gdx.gl.glClearColor(0, 0, 0, 1);


		// The quit scene's atlases (QUIT, SKINS, COMMON5) are queued ahead of the preloaded list.
		for ( Atlas a : Scene.QUIT.atlasGroup.atlases )
		{
			managers.assets.queueAtlas(a);
		}

		for( Object o : Atlas.preloaded )
		{
			managers.assets.queueAtlas((Atlas)o);
		}

		managers.assets.queueAtlas(Atlas.COMMON3);

		SceneManager scenes = managers.sceneManager;

		scenes.setLoaderScene( Scene.ASSETLOADER );
		scenes.setTransition( Scene.DEFAULT_TRANSITION );
		scenes.preload( Scene.QUIT );
		// MAP is loaded at startup only on mobile, where PRESENTATION is the first scene instead
		// of SPLASH.
		scenes.load( Scene.MAINMENU );

		if ( managers.isMobile )
			scenes.load( Scene.MAP );

		scenes.finishLoading();

		scenes.register( Scene.STORY );

		// load skins
		managers.assets.queueAtlas(Atlas.SKINS);
		managers.assets.finishLoading();

		managers.sceneTransitions.start();

		if ( managers.isMobile )
			scenes.changeScene( Scene.PRESENTATION );
		else
			scenes.changeScene( Scene.SPLASH );
	}
	
	@Override
	public void pause()
	{		
		Gdx.app.log( "IKIGAME", "PAUSE()" );
		super.pause();
		managers.suspendSounds();
	}

	@Override
	public void resume()
	{
		Gdx.app.log( "IKIGAME", "RESUME()" );

		managers.resumed = true;
		super.resume();
		System.gc();
		managers.resumeSounds();
	}

	@Override
	public void dispose()
	{
		// Managers are disposed first; SceneApplicationListener.dispose then hides the current
		// scene.
		managers.dispose();		
		super.dispose();
		Gdx.app.log( "IKIGAME", "Dispose() done. Application should be terminated." );
	}
}
