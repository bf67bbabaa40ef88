package com.valretia.nagiq2;

// Ordinal table used by switch statements over BoardType.
final class BoardTypeSwitchMap {
    /**
     * One slot per BoardType ordinal. Constants not listed keep 0 and match no case.
     */
    static final int[] $SwitchMap$com$valretia$nagiq2$BoardType = new int[BoardType.values().length];

    static {
        // A NoSuchFieldError for a constant absent at run time is swallowed, so the table still
        // initializes.
        try {
            $SwitchMap$com$valretia$nagiq2$BoardType[BoardType.BASIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$nagiq2$BoardType[BoardType.SHAPED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$nagiq2$BoardType[BoardType.BUGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$nagiq2$BoardType[BoardType.COLORED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$valretia$nagiq2$BoardType[BoardType.MULTIPLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
