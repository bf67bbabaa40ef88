/*
 * Value object for a board reward: points, coins, gems and one flag per UserTrophy indexed by
 * ordinal, built either empty or from a RewardBuilder.
 */
package com.valretia.core.data;

public final class Reward {
	public int points;
	public int coins;
	public int gems;

	public final boolean flags[];

	public Reward() {
		points = 0;
		coins = 0;
		gems = 0;
		flags = new boolean[UserTrophy.values().length];

		for (UserTrophy trophy : UserTrophy.values())
			flags[trophy.ordinal()] = false;
	}

	public Reward(RewardBuilder rewardBuilder) {
		this.points = rewardBuilder.points;
		this.coins = rewardBuilder.coins;
		this.gems = rewardBuilder.gems;
		// The Reward keeps the builder's flags array itself, so later writes through the builder's
		// flags show up in this reward.
		this.flags = rewardBuilder.flags;
	}
}
