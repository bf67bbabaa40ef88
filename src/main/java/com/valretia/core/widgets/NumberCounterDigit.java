/*
 * Draws one digit as a cell-high window onto a vertical strip of 11 equal cells in a texture
 * region. setDigit and reset place the window directly; roll sets the Position's x to a begin
 * offset and tweens the Position toward an end offset, and draw turns that x into the window until
 * RollFinishedCallback snaps it to the end. The tween manager advances only inside draw, so an
 * undrawn digit does not animate.
 */
package com.valretia.core.widgets;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.valretia.core.entities.Position;

public class NumberCounterDigit extends Actor {

    final Texture           texture; // Texture instance for this region
    DigitWindow             offset;
    private final int       regionX;
    private final int       regionWidth;
    private final int       cellHeight;
    private final int       regionHeight;
    private int             startY;
    private final TweenManager  tweenManager = new TweenManager();
    final Position        position = new Position();
    int                     currentDigit;
    int                     targetDigit;
    boolean                 rolling;
    private final TweenCallback rollCallback;
    float                   targetPosition = 0.0F;

    public NumberCounterDigit(TextureAtlas.AtlasRegion img) {
        super();

        this.texture = img.getTexture();
        this.offset = new DigitWindow(this);
        this.regionX = img.getRegionX();
        this.regionHeight = img.getRegionHeight();
        this.regionWidth = img.getRegionWidth();

        // the strip holds 11 equally tall cells
        assert this.regionHeight%11 == 0;

        this.cellHeight = this.regionHeight/11;
        // Texture rows count downward, so this is the lowest cell of the strip; raising
        // windowBottom moves the source rectangle up the image, and offset 0 shows digit 0.
        this.startY = img.getRegionY()+this.regionHeight-this.cellHeight;
        this.rolling = false;
        this.currentDigit = 0;
        this.rollCallback = new RollFinishedCallback(this);

        setWidth(this.regionWidth);
        setHeight(this.cellHeight);
    }

    public final void reset() {
        this.offset.windowBottom = 0.0F;
        this.offset.windowTop = this.offset.windowBottom + this.cellHeight;
        this.rolling = false;
        this.tweenManager.killAll();
        this.currentDigit = 0;
    }

    public final void setDigit(int digit) {
        assert digit >= 0;
        assert digit <= 9;

        this.offset.windowBottom = digit*this.cellHeight;
        this.offset.windowTop = this.offset.windowBottom + this.cellHeight;
        this.rolling = false;
        this.tweenManager.killAll();
        this.currentDigit = digit;
    }

    final void updateOffset() {
        // Example with cellHeight 10 and regionHeight 110: offset 120 gives y 130, wrapped once to
        // 30, so the window is 20..30 and digit 2 shows; cell 10 is thus treated like cell 0.
        float y = this.position.getX() + this.cellHeight;

        // wrap the tweened position back into the strip
        while(y > this.regionHeight) {
            y -= this.regionHeight - this.cellHeight;
        }

        this.offset.windowTop = y;
        this.offset.windowBottom = this.offset.windowTop-this.cellHeight;

        assert this.offset.windowBottom >= 0.0F;
        assert this.offset.windowTop <= this.regionHeight;
    }

    public final void roll(int target, RollType dir, int n, float duration, float delay) {
        // Killing the tween skips the finish callback, so currentDigit keeps the last finished
        // digit and the new roll starts from there.
        this.tweenManager.killAll();

        assert target >= 0 && target <= 9;
        assert this.currentDigit >= 0 && this.currentDigit <= 9;

        this.targetDigit = target;

        float begin;
        float end;
        if(dir == RollType.ROLL_DOWN) {
            begin = this.currentDigit*this.cellHeight;
            // Rolling down past 9, or with any extra turns, adds a full cycle: from 7 to 2 with n
            // = 0 the offset runs 70 to 120, which wraps to digit 2; each turn adds 10 more cells.
            if(n > 0 || target < this.currentDigit) {
                end = (10+10*n+target)*this.cellHeight;
            } else {
                end = target*this.cellHeight;
            }

        } else {
            // Rolling up mirrors this by starting high: from 2 to 7 with n = 0 the offset runs 120
            // down to 70.
            if(n > 0 || target > this.currentDigit) {
                begin = (10+10*n+this.currentDigit)*this.cellHeight;
            } else {
                begin = this.currentDigit*this.cellHeight;
            }

            end = target*this.cellHeight;
        }

        this.position.setX(begin);
        this.targetPosition = end;
        Tween.to(this.position, 1, duration).target(end).ease(Quad.OUT).delay(delay).start(this.tweenManager).setCallback(this.rollCallback);
        this.rolling = true;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if(this.rolling) {
            updateOffset();
        }

        // The window is recomputed from the tween only while rolling; otherwise the window left by
        // setDigit, reset or the finish callback stays.
        int y = this.startY - MathUtils.round(this.offset.windowBottom);
        batch.draw(this.texture, this.getX(), this.getY(), this.regionX, y, this.regionWidth, this.cellHeight);
        this.tweenManager.update(Gdx.graphics.getDeltaTime());
    }

    public static enum RollType {

        ROLL_DOWN,
        ROLL_UP;

    }

}
