/*
 * Predicate over integer x, y positions; test tells whether a position passes.
 */
package com.valretia.nagiq2;

public interface PositionFilter {
	public boolean test(int x, int y);
}
