/*
 * Maps each Languages ordinal to a switch case number, 1 for ENGLISH and 2 for SPANISH. Any other
 * language keeps 0.
 */
package com.valretia.nagiq2;

import com.valretia.core.data.Languages;

// Ordinal table used by switch statements over Languages.
final class LanguageSwitchTable {
    static final int[] $SwitchMap$com$valretia$core$data$Languages = new int[Languages.values().length];

    static {
        // A missing constant leaves its slot 0, so the class still loads.
        try {
            $SwitchMap$com$valretia$core$data$Languages[Languages.ENGLISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$core$data$Languages[Languages.SPANISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
