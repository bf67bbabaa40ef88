/*
 * Links each user trophy to the names of its stage images and its hint label on the map. The
 * background image alternates between "imgTreasureBase1" and "imgTreasureBase2" in declaration
 * order, and every trophy shares "imgTreasureHL".
 */
package com.valretia.nagiq2.scenes;

import com.valretia.core.data.UserTrophy;

public enum MapTrophy
{
    MUSTACHE(UserTrophy.MUSTACHE, "imgTreasureMustacheBase", "imgTreasureBase1", "imgTreasureMustacheHL", "imgTreasureHL", "lblHintTrophyMustache"),
    COINS(UserTrophy.COINS, "imgTreasureMonedasBase", "imgTreasureBase2", "imgTreasureMonedasHL", "imgTreasureHL", "lblHintTrophyCoins"),
    DIAMOND(UserTrophy.DIAMOND, "imgTreasureDiamanteBase", "imgTreasureBase1", "imgTreasureDiamanteHL", "imgTreasureHL", "lblHintTrophyDiamond"),
    SKULL(UserTrophy.SKULL, "imgTreasureCalaveraBase", "imgTreasureBase2", "imgTreasureCalaveraHL", "imgTreasureHL", "lblHintTrophySkull"),
    CROWN(UserTrophy.CROWN, "imgTreasureCoronaBase", "imgTreasureBase1", "imgTreasureCoronaHL", "imgTreasureHL", "lblHintTrophyCrown"),
    JEWEL(UserTrophy.JEWEL, "imgTreasureEsmeraldaBase", "imgTreasureBase2", "imgTreasureEsmeraldaHL", "imgTreasureHL", "lblHintTrophyJewel"),
    SHELL(UserTrophy.SHELL, "imgTreasureConchaBase", "imgTreasureBase1", "imgTreasureConchaHL", "imgTreasureHL", "lblHintTrophyShell"),
    IGLOO(UserTrophy.IGLOO, "imgTreasureIgluBase", "imgTreasureBase2", "imgTreasureIgluHL", "imgTreasureHL", "lblHintTrophyIgloo");

    final UserTrophy trophy;
    final String baseImage;
    final String backgroundImage;
    /**
     * Holds the trophy-specific "HL" image name, the third name argument.
     */
    final String frameImage;
    /**
     * Holds the shared "imgTreasureHL" name, the fourth name argument.
     */
    final String highlightImage;
    final String hintLabel;

    private MapTrophy(UserTrophy trophy, String baseImage, String backgroundImage, String frameImage, String highlightImage, String hintLabel)
    {
        this.trophy = trophy;
        this.baseImage = baseImage;
        this.backgroundImage = backgroundImage;
        this.frameImage = frameImage;
        this.highlightImage = highlightImage;
        this.hintLabel = hintLabel;
    }
}
