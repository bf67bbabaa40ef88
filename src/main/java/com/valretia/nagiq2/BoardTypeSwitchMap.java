/*
 * Maps each BoardType ordinal to a case number, BASIC 1 up to MULTIPLE 5, so a switch on a
 * BoardType can branch on a plain int; slots for constants not listed stay 0.
 */
package com.valretia.nagiq2;

final class BoardTypeSwitchMap {
	static final int[] $SwitchMap$com$valretia$nagiq2$BoardType = new int[BoardType.values().length];

	static {
		// Each entry has its own try, so a constant that is absent at run time only leaves its own
		// slot at 0.
		try {
			$SwitchMap$com$valretia$nagiq2$BoardType[BoardType.BASIC.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$valretia$nagiq2$BoardType[BoardType.SHAPED.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$valretia$nagiq2$BoardType[BoardType.BUGS.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$valretia$nagiq2$BoardType[BoardType.COLORED.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$valretia$nagiq2$BoardType[BoardType.MULTIPLE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {
		}
	}
}
