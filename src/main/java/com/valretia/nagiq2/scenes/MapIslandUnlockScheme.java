package com.valretia.nagiq2.scenes;

import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.GameState;

/**
 * Unlock rule of each island: an island opens once the island before it is complete. ARG has
 * none before it, so it is always open.
 */
public enum MapIslandUnlockScheme
{
    ARG,
    SKULL,
    SCARY,
    MUSTACHE,
    FROZEN;

    /**
     * The island to complete first: the one before (ARG, which has none, names itself).
     */
    final MapIsland getRequiredIsland()
    {
        return MapIsland.values()[Math.max(0, this.ordinal() - 1)];
    }

    final boolean isUnlocked(SceneApplicationListener game)
    {
        GameState state = game.managers.dataStore.getGameState();
        assert state != null;

        return state.isLevelOpen(this.ordinal() - 1);
    }
}
