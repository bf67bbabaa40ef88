/*
 * Ties each scene to the screen class that implements it and to the atlas group it needs, and
 * builds screen instances by reflection. createScene looks up a public constructor taking a
 * SceneApplicationListener, and returns null for NONE or when construction fails.
 */
package com.valretia.core.data;

import com.valretia.core.SceneApplicationListener;
import com.valretia.core.scenes.GameScreen;
import com.valretia.core.scenes.SceneAssetLoader;
import com.valretia.core.scenes.SceneTransition;
import com.valretia.nagiq2.scenes.SceneBoard;
import com.valretia.nagiq2.scenes.SceneBoardReset;
import com.valretia.nagiq2.scenes.SceneEnding;
import com.valretia.nagiq2.scenes.SceneMainMenu;
import com.valretia.nagiq2.scenes.SceneMap;
import com.valretia.nagiq2.scenes.SceneOptions;
import com.valretia.nagiq2.scenes.ScenePlayers;
import com.valretia.nagiq2.scenes.ScenePresentation;
import com.valretia.nagiq2.scenes.SceneQuit;
import com.valretia.nagiq2.scenes.SceneSplash;
import com.valretia.nagiq2.scenes.SceneStatus;
import com.valretia.nagiq2.scenes.SceneStory;
import com.valretia.nagiq2.scenes.SceneVictory;

public enum Scene
{
	NONE			(null, AtlasGroup.NONE),
	/**
	 * DEFAULT_LOADER and ASSETLOADER share SceneAssetLoader but use different atlas groups;
	 * BOARDRESET needs no atlases.
	 */
	DEFAULT_LOADER	(SceneAssetLoader.class, AtlasGroup.DEFAULT_LOADER),
	DEFAULT_TRANSITION(SceneTransition.class, AtlasGroup.DEFAULT_TRANSITION),
	SPLASH			(SceneSplash.class, AtlasGroup.SPLASH),
	BOARDRESET		(SceneBoardReset.class, AtlasGroup.NONE),
	STORY			(SceneStory.class, AtlasGroup.STORY),
	STATUS			(SceneStatus.class, AtlasGroup.STATUS),
	VICTORY			(SceneVictory.class, AtlasGroup.VICTORY),

	MAINMENU		(SceneMainMenu.class, AtlasGroup.MAINMENU ),
	PRESENTATION	(ScenePresentation.class, AtlasGroup.PRESENTATION),

	MAP				(SceneMap.class, AtlasGroup.MAP),
	ENDING			(SceneEnding.class, AtlasGroup.ENDING ),
	PLAYERS			(ScenePlayers.class, AtlasGroup.PLAYERS ),

	BOARD			(SceneBoard.class, AtlasGroup.BOARD),

	ASSETLOADER		(SceneAssetLoader.class, AtlasGroup.ASSETLOADER),
	QUIT			(SceneQuit.class, AtlasGroup.QUIT),
	OPTIONS			(SceneOptions.class, AtlasGroup.OPTIONS);

	/**
	 * Compares by identity, so only BOARD itself matches; GameStateHandler.isBoard relies on this.
	 */
	public static boolean isBoard( Scene scene ) { return scene == BOARD; }


	public Class 		sceneClass;
	public AtlasGroup	atlasGroup;

	Scene(Class sceneClass, AtlasGroup atlasGroup)
	{
		this.sceneClass = sceneClass;
		this.atlasGroup = atlasGroup;
	}

	public final GameScreen createScene( SceneApplicationListener app )
	{
		if ( sceneClass == null ) return null;

		try
		{
			// Each scene class needs a public constructor taking exactly a
			// SceneApplicationListener; getConstructor finds only public ones, so a missing
			// signature or a throwing constructor ends in the catch.
			return (GameScreen) ( sceneClass.getConstructor( SceneApplicationListener.class)).newInstance( app );
		}
		catch (Exception e)
		{
			System.err.println("Could'nt create scene " + sceneClass);
			// With assertions off, the failure is only printed to stderr and null is returned, so
			// callers must handle null.
			assert (false);
		}

		return null;
	}
}
