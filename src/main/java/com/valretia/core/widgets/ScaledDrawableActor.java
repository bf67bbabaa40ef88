/*
 * Actor that copies an Image's bounds and drawable and draws only a left portion of it whose width
 * follows setProgress.
 */
package com.valretia.core.widgets;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class ScaledDrawableActor extends Actor {

    private Drawable drawable;
    private float scaleX = 1;
    private float scaleY = 1;

    public ScaledDrawableActor(Image image) {
        this.setPosition(image.getX(), image.getY());
        this.setWidth(image.getWidth());
        this.setHeight(image.getHeight());

        this.drawable = image.getDrawable();
    }

    public final void setProgress(float scaleX) {
        // Clamped to 0..1, so -0.2 gives 0 and 1.5 gives 1.
        this.scaleX = Math.min(1f, Math.max(0, scaleX));
    }

    public final void draw(SpriteBatch batch, float parentAlpha) {
        if (drawable == null) return;

        float x = getX();
        float y = getY();
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        float width = getWidth() * scaleX;
        float height = getHeight() * scaleY;
        // Only an exact TextureRegionDrawable is cropped: the source rectangle starts at the
        // region's corner and matches the scaled size, so progress 0.5 on a 200-wide actor copies
        // the first 100 source pixels into 100 units.
        if (drawable.getClass() == TextureRegionDrawable.class) {
            TextureRegion region = ((TextureRegionDrawable)drawable).getRegion();
            int srcX = region.getRegionX();
            int srcY = region.getRegionY();
            batch.draw(region.getTexture(), x, y, width, height, srcX, srcY, (int)width, (int)height, false, false);
        } else {
            drawable.draw(batch, x, y, getWidth(), getHeight());
        }
    }

}
