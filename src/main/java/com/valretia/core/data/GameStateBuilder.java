package com.valretia.core.data;

/**
 * Setters return this so calls chain. Coins go to the state's reward.
 */
public final class GameStateBuilder {
	int points;
	int coins;
	int lives;

	public final GameStateBuilder withPoints(int points) {
		this.points = points;
		return this;
	}

	public final GameStateBuilder withCoins(int coins) {
		this.coins = coins;
		return this;
	}

	public final GameStateBuilder withLives(int lives) {
		this.lives = lives;
		return this;
	}

	public final GameState build() {
		GameState state = new GameState();
		state.setPoints(points);
		state.getReward().coins = coins;
		state.setLives(lives);
		return state;
	}
}
