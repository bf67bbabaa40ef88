/*
 * Shows a non-negative integer as a row of NumberCounterDigit actors cut from one digit strip,
 * with digit 0 holding the units and drawn rightmost. setValue jumps straight to a number, while
 * the roll methods animate each digit toward its part of the target, each starting 0.1 seconds
 * after the one to its right. The digits are not stage children: this actor moves them itself and
 * draws them in its own draw.
 */
package com.valretia.core.widgets;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public final class NumberCounter extends Actor {

    private final int digitCount;
    private final Array digits;
    /**
     * Extra full turns of the strip each digit makes when rolled through roll(target, type) or the
     * duration overload; the delay-only overload uses none.
     */
    private final int rolls;

    private final int digitSpacing;

    public NumberCounter(TextureAtlas.AtlasRegion img, int spacing, int decimals, int rolls) {
        this.digitCount = decimals;
        this.digits = new Array(false, decimals);
        this.rolls = rolls;

        this.digitSpacing = spacing;

        for(int i = 0, count = decimals; i < count; i++) {
            NumberCounterDigit digit = new NumberCounterDigit(img);
            // Each digit sits one step of (width - spacing) left of the previous, so spacing sets
            // the overlap: width 20, spacing 4 and three digits give x offsets 32, 16 and 0.
            digit.setPosition(getX() + ((digit.getWidth()-spacing) * (decimals-i-1)), getY());

            digits.add(digit);
        }
    }

    public final void roll(int target, RollType type, float duration, float delay) {
        // An increase uses ROLL_DOWN, whose strip offset grows from the current digit; a decrease
        // uses ROLL_UP, whose offset shrinks.
        NumberCounterDigit.RollType digitRollType = type == RollType.ROLL_INCREASE ? NumberCounterDigit.RollType.ROLL_DOWN : NumberCounterDigit.RollType.ROLL_UP;
        for(int i = 0, count = digitCount; i < count; i++) {
            NumberCounterDigit digit = (NumberCounterDigit)digits.get(i);
            // Peels off the lowest decimal digit each pass, so 407 with four digits rolls 7, 0, 4,
            // 0; digits beyond digitCount are dropped, and a negative target gives negative
            // remainders that fail the digit's asserts.
            int n = target % 10;
            target /= 10;

            digit.roll(n, digitRollType, rolls, duration, delay);
            delay += 0.1F;
        }
    }

    public final void roll(int target, RollType type, float delay) {
        NumberCounterDigit.RollType digitRollType = type == RollType.ROLL_INCREASE ? NumberCounterDigit.RollType.ROLL_DOWN : NumberCounterDigit.RollType.ROLL_UP;
        for(int i = 0, count = digitCount; i < count; i++) {
            NumberCounterDigit digit = (NumberCounterDigit)digits.get(i);
            int n = target % 10;
            target /= 10;

            digit.roll(n, digitRollType, 0, 0.8F, delay);
            delay += 0.1F;
        }
    }

    public final void roll(int target, RollType type) {
        // Uses the configured rolls, a one-second duration and no initial delay.
        roll(target, type, 1.0F, 0.0F);
    }

    public final void reset() {
        for (Iterator it= digits.iterator(); it.hasNext();) {
            NumberCounterDigit digit = (NumberCounterDigit)it.next();
            digit.reset();
        }
    }

    public final void setValue(int n) {
        for(int i = 0, l = digitCount; i < l; i++) {
            NumberCounterDigit digit = (NumberCounterDigit)this.digits.get(i);
            int value = n % 10;
            n /= 10;
            digit.setDigit(value);
        }
    }

    @Override
    public final void setPosition(float x, float y) {
        super.setPosition(x, y);
        NumberCounterDigit digit;
        for(int i = 0, l = digitCount; i < l; i++) {
            digit =(NumberCounterDigit)this.digits.get(i);
            digit.setPosition(getX() + ((digit.getWidth()-this.digitSpacing) * (this.digitCount-i-1)), getY());
        }
    }

    @Override
    public final void setX(float x) {
        super.setX(x);
        NumberCounterDigit digit;
        for(int i = 0, l = digitCount; i < l; i++) {
            digit =(NumberCounterDigit)this.digits.get(i);
            digit.setX(getX() + ((digit.getWidth()-this.digitSpacing) * (this.digitCount-i-1)));
        }
    }

    @Override
    public final void setY(float y) {
        super.setY(y);
        NumberCounterDigit digit;
        for(int i = 0, l = digitCount; i < l; i++) {
            digit =(NumberCounterDigit)this.digits.get(i);
            digit.setY(getY());
        }
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        for (Iterator it= digits.iterator(); it.hasNext();) {
            NumberCounterDigit digit =(NumberCounterDigit)it.next();
            digit.draw(batch, parentAlpha);
        }
    }

    public static enum RollType {

        ROLL_INCREASE,
        ROLL_DECREASE;

    }

}
