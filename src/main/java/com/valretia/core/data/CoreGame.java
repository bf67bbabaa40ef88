package com.valretia.core.data;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.managers.Managers;
import com.valretia.core.scenes.SceneManager;
import com.valretia.nagiq2.GameController;

public class CoreGame extends SceneApplicationListener
{
	public static GameController  gameController;

	@Override
	public void create()
	{
		// Logging is turned off here, so every later Gdx.app.log call prints nothing.
		Gdx.app.setLogLevel(Application.LOG_NONE);

		managers = new Managers();

		Gdx.app.log( "IKIGAME", "HERE IN IKIGAME.CREATE()" );

		// managers must be initialized before GameController gets it and before any assets are
		// loaded.
		managers.initialize( this );

		gameController = new GameController( managers );
		gameController.init();

		Gdx.gl.glClearColor(0, 0, 0, 1);

		managers.assets.init();

		// Queues the QUIT atlases, the preloaded list and COMMON3 before any scene is loaded.
		for ( Atlas a : Scene.QUIT.atlasGroup.atlases )
		{
			managers.atlasLoader.load(a);
		}

		for( Object o : Atlas.preloaded )
		{
			managers.atlasLoader.load((Atlas)o);
		}

		managers.atlasLoader.load(Atlas.COMMON3);

		SceneManager scenes = managers.sceneManager;

		// The loader scene and the transition are set up before the scenes that need them are
		// queued.
		scenes.loadAssets( Scene.ASSETLOADER );
		scenes.setTransition( Scene.DEFAULT_TRANSITION );
		scenes.preload( Scene.QUIT );
		scenes.load( Scene.MAINMENU );

		// MAP is loaded up front only on mobile.
		if ( managers.isMobile )
			scenes.load( Scene.MAP );

		scenes.finishLoading();

		scenes.register( Scene.STORY );

		// load skins
		managers.atlasLoader.load(Atlas.SKINS);
		// Blocks until all queued atlases are loaded, before transitions start and the first scene
		// is shown.
		managers.atlasLoader.finishLoading();

		managers.sceneTransitions.start();

		if ( managers.isMobile )
			scenes.show( Scene.PRESENTATION );
		else
			scenes.show( Scene.SPLASH );
	}
	
	@Override
	public void pause()
	{		
		Gdx.app.log( "IKIGAME", "PAUSE()" );
		super.pause();
		managers.pauseAudio();
	}

	@Override
	public void resume()
	{
		Gdx.app.log( "IKIGAME", "RESUME()" );

		// The flag is set before the scene resumes, so the scene can see it.
		managers.resumed = true;
		super.resume();
		System.gc();
		managers.resumeAudio();
	}

	@Override
	public void dispose()
	{
		managers.dispose();		
		super.dispose();
		Gdx.app.log( "IKIGAME", "Dispose() done. Application should be terminated." );
	}
}
