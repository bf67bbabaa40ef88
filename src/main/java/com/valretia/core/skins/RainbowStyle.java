/*
 * Pairs each style with a skin file name and its atlas; both constants share one pair, yet
 * SkinManager builds a separate Skin for each.
 */
package com.valretia.core.skins;

import com.valretia.core.data.Atlas;

public enum RainbowStyle {

    RAINBOW ("NagiQ2", Atlas.SKINS),
    DEFAULT ("NagiQ2", Atlas.SKINS);

    private final String skinName;
    private final Atlas atlas;

    RainbowStyle(String skinName, Atlas atlas) {
        this.skinName = skinName;
        this.atlas = atlas;
    }

    public final String getSkinName() {
        return skinName;
    }

    public final Atlas getAtlas() {
        return atlas;
    }

}
