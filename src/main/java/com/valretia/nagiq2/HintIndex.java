/*
 * A span that the word searches fill. endIndex is exclusive, and 1000 or -1 mean no match was
 * found.
 */
package com.valretia.nagiq2;

public final class HintIndex {
	public int startIndex;
	public int endIndex;
}
