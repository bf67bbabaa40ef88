/*
 * Mutable holder of two untyped references, compared by reference identity rather than equals.
 */
package com.valretia.core.util;

public final class Pair
{
	private Object first;
	private Object second;

	public Pair( Object first, Object second )
	{
		this.first = first;
		this.second = second;
	}

	public final void set( Object first, Object second )
	{
		this.first = first;
		this.second = second;
	}

	public final Object getFirst() { return first; }

	public final Object getSecond() { return second; }

	public final void set( Pair e ) { first=(e.first); second=(e.second); }

	/**
	 * Uses ==, so pairs holding equal but distinct objects do not match; e must be non-null here
	 * and in set(Pair).
	 */
	public final boolean sameAs( Pair e ) { return ( first == e.first && second == e.second ); }
}
