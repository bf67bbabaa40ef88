/*
 * Holds two lookup tables from enum ordinal to case number: Reward constants from MULTIPLE_WORDS 1
 * to PIRATE_DEFEATED 6, and Languages ENGLISH 1 and SPANISH 2. They let a switch on either enum
 * branch on an int, and ordinals not listed stay 0. Each entry is set in its own try, so a
 * constant absent at run time only leaves its own slot at 0.
 */
package com.valretia.nagiq2;

import com.valretia.core.data.Languages;

final class RewardSwitchMap {
	static final int[] $SwitchMap$com$valretia$core$data$Languages;
	static final int[] $SwitchMap$com$valretia$nagiq2$Director$Reward = new int[Reward.values().length];

	static {
		try {
			$SwitchMap$com$valretia$nagiq2$Director$Reward[Reward.MULTIPLE_WORDS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$valretia$nagiq2$Director$Reward[Reward.VOYAGER_SCORE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$valretia$nagiq2$Director$Reward[Reward.DOCK_CLEARED.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$valretia$nagiq2$Director$Reward[Reward.DOCK_CLEARED_MINI.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$valretia$nagiq2$Director$Reward[Reward.UNLOCK_DOCK_LETTER.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$valretia$nagiq2$Director$Reward[Reward.PIRATE_DEFEATED.ordinal()] = 6;
		} catch (NoSuchFieldError e) {
		}
		// The Languages table is a blank static final, so it must be assigned exactly once here in
		// the static initialiser, after the Reward entries.
		$SwitchMap$com$valretia$core$data$Languages = new int[Languages.values().length];
		try {
			$SwitchMap$com$valretia$core$data$Languages[Languages.ENGLISH.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$valretia$core$data$Languages[Languages.SPANISH.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
