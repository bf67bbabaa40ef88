/*
 * Names each map island and links it to its unlock rule, the stage names of its lock image and
 * button, and its level-selection layout.
 */
package com.valretia.nagiq2.scenes;

public enum MapIsland
{
    /**
     * An empty lock image name makes MapIslandView use a blank image that is never added to the
     * stage, so this island has no visible lock.
     */
    ARG(MapIslandUnlockScheme.ARG, "", "btnIslaArg", MapLevelSelectionViewConfiguration.ARG),
    SKULL(MapIslandUnlockScheme.SKULL, "imgLockSkull", "btnIslaCalavera", MapLevelSelectionViewConfiguration.SKULL),
    SCARY(MapIslandUnlockScheme.SCARY, "imgLockScary", "btnIslaScary", MapLevelSelectionViewConfiguration.SCARY),
    MUSTACHE(MapIslandUnlockScheme.MUSTACHE, "imgLockMustache", "btnIslaMustache", MapLevelSelectionViewConfiguration.MUSTACHE),
    FROZEN(MapIslandUnlockScheme.FROZEN, "imgLockFrozen", "btnIslaFrozen", MapLevelSelectionViewConfiguration.FROZEN);

    /**
     * Every island has the same level count.
     */
    final int levelCount = 15;
    final MapIslandUnlockScheme unlockScheme;
    final String lockImageName;
    final String buttonName;
    final MapLevelSelectionViewConfiguration levelConfig;

    private MapIsland(MapIslandUnlockScheme unlockScheme, String lockImageName, String buttonName, MapLevelSelectionViewConfiguration levelConfig)
    {
        this.unlockScheme = unlockScheme;
        this.lockImageName = lockImageName;
        this.buttonName = buttonName;
        this.levelConfig = levelConfig;
    }
}
