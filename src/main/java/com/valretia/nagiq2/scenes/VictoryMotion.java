package com.valretia.nagiq2.scenes;

/**
 * Holds motion values used by the victory scene.
 */
final class VictoryMotion {
    final float delay;

    final float endValue;

    final float originX, originY, targetX, targetY, speed;

    final float startValue;

    final SceneVictory victory;

    /**
     * Every field is final, so the values are fixed once built and the motion stays tied to one
     * victory scene.
     */
    public VictoryMotion(SceneVictory scene, float x1, float y1, float x2, float y2,
                         float delay, float speed, float alpha1, float alpha2) {
        this.victory = scene;
        originX = x1;
        originY = y1;
        targetX = x2;
        targetY = y2;
        startValue = delay;
        endValue = speed;
        this.delay = alpha1;
        this.speed = alpha2;
    }
}
