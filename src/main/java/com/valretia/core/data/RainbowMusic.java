/*
 * Maps each music track to its audio file path; NONE has an empty path, and MAINMENU is the
 * default track.
 */
package com.valretia.core.data;

public enum RainbowMusic
{				
	NONE ( "" ), //No music must be set
	MAINMENU( "music/introNagi2.ogg"),

	MAP("music/musicaNeutral.ogg" ),
	LEVEL("music/introClasico.ogg" ),
	LEVEL_VICTORY("music/logroVictoria.ogg" ),
	VICTORY("music/victoria3.ogg" ),

	ENDING("music/final.ogg" );

	private final String path;

	private RainbowMusic ( String path )
	{
		this.path = path;
	}

	public final String getPath() { return path; }

	public static RainbowMusic getDefault()
	{
		return MAINMENU;
	}
}
