/*
 * Orders GameState results by points, highest first, and breaks ties by name ignoring case.
 * Example: 120 comes before 90, and with 100 points each "ana" comes before "Bob".
 */
package com.valretia.nagiq2;

import com.valretia.core.data.GameState;

import java.util.Comparator;

/**
 *         Usporedjuje rezultate po total pointima
 */
public final class ResultComparator implements Comparator {
	final HighScoreTable owner;

	public ResultComparator(HighScoreTable table) {
		owner = table;
	}

	@Override
	public final int compare(Object first, Object second) {
		/**
		 * Pri jednakim poenima usporedjuje po imenu
		 */
        GameState a = (GameState) first;
        GameState b = (GameState) second;

		if (a.getPoints() > b.getPoints()) return -1;
		if (a.getPoints() < b.getPoints()) return 1;
		return a.name.compareToIgnoreCase(b.name);
	}
}
