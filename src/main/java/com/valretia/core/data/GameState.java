/*
 * Holds one player's saved progress and current-session values: points and streaks, per-level best
 * scores, the reward gathered on the board, unlocked and counted trophies, lives, hints, locked
 * islands, energy and the selected level and sublevel. Most getters and setters read or change
 * single fields in place. levelProgress uses an offset encoding that updateLevelProgress,
 * getProgress, isLevelOpen, isFreshStart and getLevelProgress all rely on. copyTo transfers the
 * whole state into another instance and gives it its own reward and trophy objects.
 */
package com.valretia.core.data;

import com.valretia.core.profiles.Profile;
import com.valretia.nagiq2.scenes.MapIsland;

import java.util.Set;

public class GameState extends Profile {
	private int points = 0;
	/**
	 * getTimeBonus returns this object itself, so a caller that changes its amount changes this
	 * state.
	 */
	private TimeBonus timeBonus = new TimeBonus();
	private int streak = 0;
	private int bestStreak = 0;

	// Per level: best score + 1, or 0 while the level has not been reached
	private int[] levelProgress = new int[Level.count()];

	/**
	 * Reward being collected on the board; resetScore replaces it with an empty one, which drops
	 * any trophy flags set by addTrophyToReward.
	 */
	private Reward reward = new RewardBuilder().build();
	private TrophyFlags trophyFlags = new TrophyFlagsBuilder().build();
	/**
	 * Indexed by UserTrophy ordinal and kept apart from trophyFlags: it records trophies already
	 * counted, is set through markTrophiesCounted and is not cleared by resetTrophies.
	 */
	private boolean[] trophiesCounted = new boolean[UserTrophy.values().length];

	private boolean tracesEnabled = false;

	private final int maxLives = 10;
	private int lives = 6;

	private int hints = 0;

	/**
	 * Indexed by MapIsland ordinal, where true means locked; the constructor leaves only the first
	 * island open.
	 */
	private boolean[] islandLocked = new boolean[MapIsland.values().length];

	private final int maxEnergy = 10;
	/**
	 * Energy starts full; useEnergy lowers it one step at a time and stops at zero.
	 */
	private int energy = maxEnergy;

	// Selected level (world) and sublevel
	private int level = 0;
	private int sublevel = 0;

	/**
	 * Time bonus of the player.
	 */
	public static class TimeBonus {
		/**
		 * Starting amount for a new state; copyTo copies this value into the target's own
		 * TimeBonus rather than sharing the object.
		 */
		public int amount = 50;
	}

	/**
	 * Copies the state field by field into target. Arrays are copied element by element into
	 * target's existing arrays, whose lengths match because both are sized from the same Level
	 * count and enum values.
	 */
	public final void copyTo(GameState target) {
		target.points = this.points;
		target.timeBonus.amount = this.timeBonus.amount;
		target.streak = this.streak;
		target.bestStreak = this.bestStreak;

		for(int i = 0; i < this.levelProgress.length; ++i)
			target.levelProgress[i] = this.levelProgress[i];

		RewardBuilder rewardBuilder = new RewardBuilder();
		for(int i = 0; i < this.reward.flags.length; ++i)
			rewardBuilder.flags[i] = this.reward.flags[i];
		// The builder's flags array is new and was filled just above, so the target's new Reward
		// does not share its flags with this state's reward.
		target.reward = rewardBuilder.withPoints(this.reward.points).withCoins(this.reward.coins).withGems(this.reward.gems).build();
		TrophyFlagsBuilder trophyFlagsBuilder = new TrophyFlagsBuilder();
		for(int i = 0; i < this.trophyFlags.flags.length; ++i)
			trophyFlagsBuilder.flags[i] = this.trophyFlags.flags[i];
		// Trophy flags are handled the same way: the target gets a new TrophyFlags over its own
		// copied array.
		target.trophyFlags = trophyFlagsBuilder.build();
		for(int i = 0; i < this.trophiesCounted.length; ++i)
			target.trophiesCounted[i] = this.trophiesCounted[i];

		target.tracesEnabled = this.tracesEnabled;
		target.lives = this.lives;
		target.hints = this.hints;
		target.language = this.language;

		for(int i = 0; i < this.islandLocked.length; ++i)
			target.islandLocked[i] = this.islandLocked[i];

		target.energy = this.energy;
		target.level = this.level;
		target.sublevel = this.sublevel;
	}

	public GameState() {
		// Level 0 starts reached with best score 0 (stored value 1); every other level starts
		// unreached (stored 0).
		levelProgress[0] = 1;
		for (int i = 1; i < levelProgress.length; ++i)
			levelProgress[i] = 0;
		islandLocked[0] = false;
		for (int i = 1; i < islandLocked.length; ++i) {
			islandLocked[i] = true;
		}
	}

	public final int getPoints() {
		return points;
	}

	public final void setPoints(int points) {
		this.points = points;
	}

	public final void addPoints(int points) {
		this.points += points;
	}

	public final int getStreak() {
		return streak;
	}

	public final void setStreak(int streak) {
		this.streak = streak;
	}

	public final int getBestStreak() {
		return bestStreak;
	}

	public final void setBestStreak(int bestStreak) {
		this.bestStreak = bestStreak;
	}

	/**
	 * Out-of-range indices are ignored. The score is clamped to the level's maxCount and kept only
	 * if it beats the stored best. It is stored as score + 1, e.g. maxCount 100 and score 130
	 * store 101.
	 */
	public final void updateLevelProgress(int levelIndex, int score) {
		if(levelIndex < 0 || levelIndex >= Level.count())
			return;

		int scoreCopy = score;
		if(scoreCopy > Level.fromIndex(levelIndex).maxCount)
			scoreCopy = Level.fromIndex(levelIndex).maxCount;

		// Comparing against stored - 1, which is the best score, lets an unreached level (stored
		// 0, best -1) accept a score of 0 and store 1, which marks it as reached.
		if(scoreCopy > levelProgress[levelIndex] - 1)
			levelProgress[levelIndex] = scoreCopy + 1;
	}

	/**
	 * Average completion per level, from 0 to 1. A fresh start returns 0 early. For example, two
	 * levels with maxCount 100 storing 51 and 0 give (0.5 + 0) / 2 = 0.25.
	 */
	public final float getProgress() {
		if (levelProgress[0] == 1)
			return 0.f;

		float result = 0;

		for (int i = 0; i < levelProgress.length; ++i)
			result += Math.min(Math.max(0, levelProgress[i] - 1) * 1.f / Level.fromIndex(i).maxCount, 1.f);

		return result / Level.count();
	}

	/**
	 * A level is open once its stored value exceeds maxCount, meaning its best score equals
	 * maxCount. Indices outside the level range count as open.
	 */
	public final boolean isLevelOpen(int levelIndex) {
		if(levelIndex < 0)
			return true;
		if(levelIndex >= Level.count())
			return true;

		assert levelIndex < levelProgress.length;

		if (levelProgress[levelIndex] > Level.fromIndex(levelIndex).maxCount)
			return true;
		return false;
	}

	/**
	 * Returns true only when level 0 is reached with best score 0 (stored 1) and no other level is
	 * reached; any score on level 0 ends the fresh start.
	 */
	public final boolean isFreshStart() {
		for (int i = 1; i < levelProgress.length; ++i)
			if (levelProgress[i] > 0)
				return false;
		if (levelProgress[0] == 1)
			return true;
		return false;
	}

	public final void setReward(Reward reward) {
		this.reward = reward;
	}

	public final Reward getReward() {
		return reward;
	}

	public final void addTrophyToReward(UserTrophy trophy) {
		assert (trophyFlags != null);
		// Marks the trophy in the current board reward by ordinal; resetScore discards this mark.
		reward.flags[trophy.ordinal()] = true;
	}

	public final TrophyFlags getTrophies() {
		return trophyFlags;
	}

	public final void markTrophyUnlocked(UserTrophy trophy) {
		assert (trophyFlags != null);
		trophyFlags.flags[trophy.ordinal()] = true;
	}

	/**
	 * Clears the unlocked flags only; trophiesCounted entries stay set.
	 */
	public final void resetTrophies() {
		for (UserTrophy trophy : UserTrophy.values())
			trophyFlags.flags[trophy.ordinal()] = false;
	}

	public final void markTrophiesCounted(Set<UserTrophy> userTrophies) {
		// Only trophies in the set are marked. Other entries keep their previous value, so this
		// method never removes a mark.
		for (UserTrophy trophy : userTrophies)
			trophiesCounted[trophy.ordinal()] = true;
	}

	public final boolean isTrophyCounted(UserTrophy trophy) {
		return trophiesCounted[trophy.ordinal()];
	}

	public final boolean isTracesEnabled() {
		return tracesEnabled;
	}

	public final void enableTraces() {
		tracesEnabled = true;
	}

	/**
	 * Returns the raw stored value, which is best score + 1 or 0; an out-of-range index also gives
	 * 0, the same as an unreached level.
	 */
	public final int getLevelProgress(int levelIndex) {
		if(levelIndex < 0)
			return 0;
		if(levelIndex >= Level.count())
			return 0;

		return levelProgress[levelIndex];
	}

	public static int getMaxLives() {
		return 10;
	}

	public final int getLives() {
		return lives;
	}

	public final void setLives(int lives) {
		this.lives = lives;
	}

	public final int getHints() {
		return hints;
	}

	public final void addHint() {
		++hints;
	}

	public final boolean hasHints() {
		if(hints > 0)
			return true;
		return false;
	}

	public final void  useHint() {
		// Does nothing when no hints are left, so this method never makes the count negative.
		if(hints <= 0)
			return;

		--hints;
	}

	public final Languages getLanguage() {
		return language;
	}

	public final void setLanguage(Languages language) {
		this.language = language;
	}

	public final boolean isIslandLocked(MapIsland island) {
		return islandLocked[island.ordinal()];
	}

	public final void unlockIsland(MapIsland island) {
		islandLocked[island.ordinal()] = false;
	}

	public final int getEnergy() {
		return energy;
	}

	public final int getMaxEnergy() {
		return maxEnergy;
	}

	public final void useEnergy() {
		--energy;
		// Example: energy 0 drops to -1 and is set back to 0.
		if(energy < 0)
			energy = 0;
	}

	public final int getLevel() {
		return level;
	}

	public final int getSublevel() {
		return sublevel;
	}

	public final void setLevel(int level, int sublevel) {
		this.level = level;
		this.sublevel = sublevel;
	}

	public final TimeBonus getTimeBonus() {
		return timeBonus;
	}

	/**
	 * Changes are made on this state directly; DataStore.save() writes them.
	 */
	public final void commitChanges() {
	}

	/**
	 * Clears the reward collected on the board.
	 */
	public final void resetScore() {
		reward = new RewardBuilder().build();
	}
}
