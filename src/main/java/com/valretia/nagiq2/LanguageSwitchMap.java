/*
 * Fills a table indexed by Languages ordinal with 1 for ENGLISH and 2 for SPANISH. Every other
 * slot stays 0.
 */
package com.valretia.nagiq2;

import com.valretia.core.data.Languages;

// Ordinal table used by switch statements over Languages.
final class LanguageSwitchMap {
    static final int[] $SwitchMap$com$valretia$core$data$Languages = new int[Languages.values().length];

    static {
        // Catching NoSuchFieldError leaves the slot at 0 instead of failing class initialisation.
        try {
            $SwitchMap$com$valretia$core$data$Languages[Languages.ENGLISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$core$data$Languages[Languages.SPANISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
