/*
 * Mutable two-float position whose text form lists x and y; clone returns a new Point with the
 * same coordinates.
 */
package com.valretia.nagiq2;

public final class Point 
{
	public final String className 	= this.getClass().getSimpleName();
	
	public float x;
	public float y;
	
	public Point(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	@Override
    public final String toString()
    {
    	return "x:"+ this.x +", y:"+ this.y;
    }
	
	@Override
	public final Object clone()
	{
		return new Point(x, y);
	}
	
}
