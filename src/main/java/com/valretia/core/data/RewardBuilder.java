/*
 * Fluent builder for Reward. Each with method sets an amount and returns the same builder for
 * chaining, callers fill the public flags array directly, and build wraps the current values in a
 * new Reward.
 */
package com.valretia.core.data;

public final class RewardBuilder {
	int points;
	int coins;
	int gems;
	public final boolean flags[] = new boolean[UserTrophy.values().length];

	public final RewardBuilder withPoints(int points) {
		this.points = points;
		return this;
	}

	public final RewardBuilder withCoins(int coins) {
		this.coins = coins;
		return this;
	}

	public final RewardBuilder withGems(int gems) {
		this.gems = gems;
		return this;
	}

	public final Reward build() {
		return new Reward(this);
	}
}
