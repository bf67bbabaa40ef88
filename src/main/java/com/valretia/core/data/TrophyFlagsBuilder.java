/*
 * Gives callers a new flag array to fill before build wraps it in a TrophyFlags.
 */
package com.valretia.core.data;

public final class TrophyFlagsBuilder {
	public final boolean flags[] = new boolean[UserTrophy.values().length];

	public final TrophyFlags build() {
		return new TrophyFlags(this);
	}
}
