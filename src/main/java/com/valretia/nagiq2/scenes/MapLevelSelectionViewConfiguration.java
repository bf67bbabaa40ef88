/*
 * Gives, for each island, the stage actor names its level-selection view uses, plus fixed layout
 * numbers. All five islands share the same group, button, lock, back and background names and
 * differ only in their title label.
 */
package com.valretia.nagiq2.scenes;

public enum MapLevelSelectionViewConfiguration
{
    ARG("groupLevelSelection", "lblLevelSelectArg", "txtbtnPlayableConquered", "txtbtnPlayableNotConquered", "imgLockLevel", "txtbtnLevelSelectGoBack", "imgLevelSelectBg"),
    SKULL("groupLevelSelection", "lblLevelSelectSkullIsland", "txtbtnPlayableConquered", "txtbtnPlayableNotConquered", "imgLockLevel", "txtbtnLevelSelectGoBack", "imgLevelSelectBg"),
    SCARY("groupLevelSelection", "lblLevelSelectScaryIsland", "txtbtnPlayableConquered", "txtbtnPlayableNotConquered", "imgLockLevel", "txtbtnLevelSelectGoBack", "imgLevelSelectBg"),
    MUSTACHE("groupLevelSelection", "lblLevelSelectMustacheIsland", "txtbtnPlayableConquered", "txtbtnPlayableNotConquered", "imgLockLevel", "txtbtnLevelSelectGoBack", "imgLevelSelectBg"),
    FROZEN("groupLevelSelection", "lblLevelSelectFrozenIsland", "txtbtnPlayableConquered", "txtbtnPlayableNotConquered", "imgLockLevel", "txtbtnLevelSelectGoBack", "imgLevelSelectBg");

    /**
     * Every island has the same layout values.
     */
    final int columns = 5;
    final float iconWidth = 90.0F;
    final float iconHeight = 90.0F;
    /**
     * The horizontal spacing is 25 units wider than the 90-unit icon width.
     */
    final float spacingX = 115.0F;
    final float startY = 310.0F;
    final String groupName;
    /**
     * MapIslandView also reads this label to name an island in locked messages.
     */
    final String titleLabel;
    final String conqueredButton;
    final String notConqueredButton;
    final String lockImage;
    final String backButton;
    final String backgroundImage;

    private MapLevelSelectionViewConfiguration(String groupName, String titleLabel, String conqueredButton, String notConqueredButton, String lockImage, String backButton, String backgroundImage)
    {
        this.groupName = groupName;
        this.titleLabel = titleLabel;
        this.conqueredButton = conqueredButton;
        this.notConqueredButton = notConqueredButton;
        this.lockImage = lockImage;
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
    }
}
