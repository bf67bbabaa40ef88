package com.valretia.nagiq2;

import com.valretia.core.data.GameState;

import java.util.Comparator;

/**
 *         Usporedjuje rezultate po total pointima
 */
public final class ResultComparator implements Comparator {
	final HighScoreTable owner;

	public ResultComparator(HighScoreTable stories) {
		owner = stories;
	}

	@Override
	public final int compare(Object arg1, Object arg2) {
		/**
		 * Pri jednakim poenima usporedjuje po imenu
		 */
        GameState a = (GameState) arg1;
        GameState b = (GameState) arg2;

		// Higher points sort first. Equal points fall back to case-insensitive name order, so ties
		// are listed alphabetically.
		if (a.getPoints() > b.getPoints()) return -1;
		if (a.getPoints() < b.getPoints()) return 1;
		return a.name.compareToIgnoreCase(b.name);
	}
}
