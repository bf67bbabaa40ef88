/*
 * On tween completion, marks the digit as resting on its target: it stops rolling, records the
 * target digit and snaps the offset to the tween's end value before recomputing the window.
 */
package com.valretia.core.widgets;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

final class RollFinishedCallback implements TweenCallback {

    final NumberCounterDigit digit;

    RollFinishedCallback(NumberCounterDigit digit) {
        this.digit = digit;
    }

    public final void onEvent(int type, BaseTween source) {
        if(type == TweenCallback.COMPLETE) {
            this.digit.rolling = false;
            this.digit.currentDigit = this.digit.targetDigit;
            this.digit.position.setX(this.digit.targetPosition);
            this.digit.updateOffset();
        }
    }
}
