/*
 * Lists the texture atlas files the game can load, each constant holding its file path, plus a
 * fixed list of atlases that CoreGame.create queues for loading at startup.
 */
package com.valretia.core.data;

import java.util.ArrayList;

public enum Atlas
{
	/**
	 * EMPTY, DEFAULT_TRANSITION and MAIN carry an empty path, and DEFAULT_LOADER points at the
	 * same file as ASSETLOADER.
	 */
	EMPTY(""),
	DEFAULT_LOADER( "textures/assetLoader/pack.atlas" ),
	DEFAULT_TRANSITION(""),
	MAIN(""),

	ASSETLOADER( "textures/assetLoader/pack.atlas" ),
	SKINS( "textures/skins/pack.atlas" ),
	BOARD( "textures/board/pack.atlas" ),
	COMMON2( "textures/common2/pack.atlas" ),
	COMMON6( "textures/common6/pack.atlas" ),
	ENDING( "textures/ending/pack.atlas" ),
	COMMON3( "textures/common3/pack.atlas" ),
	MAINMENU( "textures/mainMenu/pack.atlas" ),
	COMMON5( "textures/common5/pack.atlas" ),
	MAP( "textures/map/pack.atlas" ),
	COMMON4( "textures/common4/pack.atlas" ),
	OPTIONS( "textures/options/pack.atlas" ),
	COMMON1( "textures/common1/pack.atlas" ),
	PLAYERS( "textures/players/pack.atlas" ),
	QUIT( "textures/quit/pack.atlas" ),
	STATUS( "textures/status/pack.atlas" ),
	STORY( "textures/story/pack.atlas" ),
	VICTORY( "textures/victory/pack.atlas" );

	public String path;
	/**
	 * Raw list of Atlas values, so each element has to be cast back to Atlas when read, as
	 * CoreGame.create does.
	 */
	public static ArrayList preloaded;
	static
	{

		preloaded = new ArrayList<Atlas>();
		preloaded.add(DEFAULT_LOADER);
		preloaded.add(DEFAULT_TRANSITION);
		preloaded.add(ASSETLOADER);
		preloaded.add(MAINMENU);
		preloaded.add(VICTORY);
		preloaded.add(QUIT);
		preloaded.add(SKINS);
		preloaded.add(COMMON5);
	}

	Atlas(String path)
	{
		this.path = path;
	}
}
