/*
 * Lets the Universal Tween Engine animate a Position. Tween type 1 drives x, 2 drives y and 3
 * drives both. setValues writes and getValues reads the same values in the same order.
 */
package com.valretia.core.entities;

import aurelienribon.tweenengine.TweenAccessor;

public class PositionTweenAccessor implements TweenAccessor<Position> {
	@Override
	public void setValues(Position positionTweenTarget, int tweenType, float[] newValues) {
		// For type 3, newValues[0] is x and newValues[1] is y, the same order getValues uses.
		switch (tweenType) {
			case 1:
				positionTweenTarget.setX(newValues[0]);
				return;
			case 2:
				positionTweenTarget.setY(newValues[0]);
				return;
			case 3:
				positionTweenTarget.setX(newValues[0]);
				positionTweenTarget.setY(newValues[1]);
				return;

			default:
				assert (false);
				return;
		}
	}

	/**
	 * Returns how many values were written, 1 or 2, and the engine uses this as the number of
	 * tweened values; index 1 is touched only for type 3.
	 */
	@Override
	public int getValues(Position positionTweenTarget, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case 1:
				returnValues[0] = positionTweenTarget.getX();
				return 1;
			case 2:
				returnValues[0] = positionTweenTarget.getY();
				return 1;
			case 3:
				returnValues[0] = positionTweenTarget.getX();
				returnValues[1] = positionTweenTarget.getY();
				return 2;

			// An unknown type trips the assertion when assertions are enabled; otherwise nothing
			// is written and -1 is returned.
			default:
				assert (false);
				return -1;
		}
	}
}
