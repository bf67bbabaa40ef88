/*
 * Holds one unlocked flag per UserTrophy, indexed by ordinal, either all false or taken from a
 * builder's array.
 */
package com.valretia.core.data;

public final class TrophyFlags {
	public final boolean flags[];

	public TrophyFlags() {
		flags = new boolean[UserTrophy.values().length];

		for (UserTrophy trophy : UserTrophy.values())
			flags[trophy.ordinal()] = false;
	}

	public TrophyFlags(TrophyFlagsBuilder trophyFlagsBuilder) {
		flags = trophyFlagsBuilder.flags;
	}
}
