/*
 * Groups the atlases a scene needs: each constant bundles one or more Atlas values, and contains()
 * checks membership by identity.
 */
package com.valretia.core.data;

public enum AtlasGroup
{
	NONE( Atlas.EMPTY ),
	DEFAULT_LOADER( Atlas.DEFAULT_LOADER ),
	DEFAULT_TRANSITION( Atlas.DEFAULT_TRANSITION ),
	SPLASH( Atlas.EMPTY ),

	SKINS( Atlas.SKINS ),
	STORY( Atlas.STORY ),

	STATUS( Atlas.STATUS, Atlas.SKINS, Atlas.COMMON5 ),

	VICTORY( Atlas.VICTORY, Atlas.SKINS, Atlas.COMMON5, Atlas.COMMON6 ),

	MAINMENU( Atlas.MAINMENU, Atlas.SKINS, Atlas.COMMON5 ),

	PRESENTATION( Atlas.SKINS, Atlas.COMMON3 ),

	MAP ( Atlas.MAP, Atlas.SKINS, Atlas.COMMON2, Atlas.COMMON4 ),
	ENDING( Atlas.ENDING, Atlas.SKINS, Atlas.COMMON3 ),
	PLAYERS ( Atlas.PLAYERS, Atlas.SKINS, Atlas.COMMON5 ),

	BOARD( Atlas.BOARD, Atlas.SKINS, Atlas.COMMON2, Atlas.COMMON6 ),

	ASSETLOADER( Atlas.ASSETLOADER, Atlas.SKINS ),
	QUIT( Atlas.QUIT, Atlas.SKINS, Atlas.COMMON5 ),
	OPTIONS( Atlas.OPTIONS, Atlas.SKINS, Atlas.COMMON5, Atlas.COMMON1);

	public Atlas[] atlases;

	/**
	 * The varargs array is stored as given, so entries keep declaration order, and NONE and SPLASH
	 * each hold a single EMPTY entry.
	 */
	AtlasGroup(Atlas ...atlasesList)
	{
		atlases = atlasesList;
	}

	public final boolean contains(Atlas atlas )
	{
		// Linear scan, which is cheap because no group holds more than four atlases.
		for (Atlas member : atlases)
		{
			if (member == atlas) return true;
		}
		return false;
	}
}
