package com.valretia.nagiq2;

/**
 * The reward kinds that Director.applyReward handles.
 */
enum Reward {
	DOCK_CLEARED, // Level completed with a full dock.
	DOCK_CLEARED_MINI, // Level completed with a partial dock.
	UNLOCK_DOCK_LETTER, // Score threshold reached; unlocks the next dock letter.
	PIRATE_DEFEATED, // Pirate defeated.
	VOYAGER_SCORE, // Score above the voyager threshold.
	MULTIPLE_WORDS // More than eight words at once.
}
