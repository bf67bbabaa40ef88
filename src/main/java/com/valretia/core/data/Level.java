/*
 * Defines five level types with display labels; every constant gets the same count range, 0 to 15,
 * and fromIndex maps an ordinal back to its constant.
 */
package com.valretia.core.data;

public enum Level
{
	BASIC( "Basic" ),
	SHAPED( "Shaped" ),
	BUGS( "Bugs" ),
	COLORED( "Cover colored tiles" ),
	MULITIPLE( "Digraphs and trigraphs" );

	public final String label;
	public final int maxCount;
	public final int minCount;

	Level( String label )
	{
		this.label = label;
		minCount = 0;
		maxCount = 15;
	}

	public static Level fromIndex( int idx )
	{
		assert ( idx < values().length );
		return values()[idx];
	}

	public static int count()
	{
		return values().length;
	}
}
