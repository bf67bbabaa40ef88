/*
 * Table from each SkullHitDesplacement constant's ordinal to a fixed case number from 1 to 4,
 * filled once when the class loads.
 */
package com.valretia.nagiq2;

// Switch indexes for Cell.SkullHitDesplacement, by ordinal
final class SkullHitSwitchMap 
{
    static final int[] $SwitchMap$com$valretia$nagiq2$Cell$SkullHitDesplacement = new int[Cell.SkullHitDesplacement.values().length];

    static
    {
        // Each assignment has its own guard, so a constant missing at run time throws
        // NoSuchFieldError, which is ignored, leaving that slot 0 while the other slots still
        // fill.
        try {
            $SwitchMap$com$valretia$nagiq2$Cell$SkullHitDesplacement[Cell.SkullHitDesplacement.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$nagiq2$Cell$SkullHitDesplacement[Cell.SkullHitDesplacement.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$nagiq2$Cell$SkullHitDesplacement[Cell.SkullHitDesplacement.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$nagiq2$Cell$SkullHitDesplacement[Cell.SkullHitDesplacement.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
