/*
 * Holds screen metrics and a virtual space 30 units tall, computed once at class load from
 * Gdx.graphics, so the class must first be used after graphics exist; later resizes leave the
 * values unchanged.
 */
package com.valretia.core.simulation;

import com.badlogic.gdx.Gdx;

public final class Simulation {

    public static int screenWidth;
    public static int screenHeight;
    public static float unitScale;
    public static float virtualHeight;
    public static float largeSize;
    public static float smallSize;
    public static float virtualWidth;
    public static float aspectRatio;
    public static float virtualUnitsPerPixelX;
    public static float virtualUnitsPerPixelY;
    public static float halfVirtualWidth;
    public static float halfVirtualHeight;
    private static String variant;

    static {
        screenWidth         = Gdx.graphics.getWidth();
        screenHeight        = Gdx.graphics.getHeight();
        unitScale           = 0.0390625f;
        virtualHeight       = 30f;
        largeSize           = 40f;
        smallSize           = 20f;
        // Width keeps the screen's proportions: an 800x600 screen gives 30*800/600 = 40 units, and
        // 40/800 = 0.05 units per pixel.
        virtualWidth        = virtualHeight * screenWidth / (float)screenHeight;
        aspectRatio         = 1.3333334f;
        virtualUnitsPerPixelX   = virtualWidth / screenWidth;
        virtualUnitsPerPixelY   = virtualHeight / screenHeight;

        halfVirtualWidth    = (virtualWidth / 2);
        halfVirtualHeight   = (virtualHeight / 2);

        variant             = "";
    }

}
