/*
 * Static lookup tables that turn enum ordinals into small case numbers starting at 1, with 0 for
 * any constant that has no entry. Each entry is set inside its own try, so a constant missing at
 * run time raises NoSuchFieldError, which is caught. That entry is skipped and class setup still
 * succeeds.
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.data.Languages;
import com.valretia.nagiq2.DirectorTrophy;

final class EnumSwitchMaps
{
    /**
     * DIAMOND maps to 1, JEWEL to 2 and IGLOO to 3; every other trophy stays 0.
     */
    static final int[] $SwitchMap$com$valretia$nagiq2$DirectorTrophy;
    /**
     * Sized from the enum as it is at run time; ENGLISH maps to 1 and SPANISH to 2.
     */
    static final int[] $SwitchMap$com$valretia$core$data$Languages = new int[Languages.values().length];

    static
    {
        try
        {
            $SwitchMap$com$valretia$core$data$Languages[Languages.ENGLISH.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$valretia$core$data$Languages[Languages.SPANISH.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        $SwitchMap$com$valretia$nagiq2$DirectorTrophy = new int[DirectorTrophy.values().length];
        try
        {
            $SwitchMap$com$valretia$nagiq2$DirectorTrophy[DirectorTrophy.DIAMOND.ordinal()] = 1;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$valretia$nagiq2$DirectorTrophy[DirectorTrophy.JEWEL.ordinal()] = 2;
        }
        catch (NoSuchFieldError e)
        {
        }
        try
        {
            $SwitchMap$com$valretia$nagiq2$DirectorTrophy[DirectorTrophy.IGLOO.ordinal()] = 3;
        }
        catch (NoSuchFieldError e)
        {
        }
    }
}
