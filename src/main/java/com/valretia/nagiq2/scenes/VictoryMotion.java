/*
 * Stores, for the victory scene, a spawn rectangle and a target rectangle, each given as min and
 * max x and y, together with the scene itself. All values are set once in the constructor and
 * never change.
 */
package com.valretia.nagiq2.scenes;

/**
 * Holds motion values used by the victory scene.
 */
final class VictoryMotion {
    final float targetMaxX;

    final float targetMinY;

    /**
     * The constructor takes the spawn bounds first and the target bounds second, each in the order
     * min x, min y, max x, max y. Every argument is a float, so swapping any of them still
     * compiles and mixes up the bounds.
     */
    final float spawnMinX, spawnMinY, spawnMaxX, spawnMaxY, targetMaxY;

    final float targetMinX;

    final SceneVictory victory;

    public VictoryMotion(SceneVictory scene, float spawnMinX, float spawnMinY, float spawnMaxX, float spawnMaxY,
                         float targetMinX, float targetMinY, float targetMaxX, float targetMaxY) {
        this.victory = scene;
        this.spawnMinX = spawnMinX;
        this.spawnMinY = spawnMinY;
        this.spawnMaxX = spawnMaxX;
        this.spawnMaxY = spawnMaxY;
        this.targetMinX = targetMinX;
        this.targetMinY = targetMinY;
        this.targetMaxX = targetMaxX;
        this.targetMaxY = targetMaxY;
    }
}
