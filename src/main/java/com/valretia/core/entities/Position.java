/*
 * Mutable x and y pair that PositionTweenAccessor reads and writes.
 */
package com.valretia.core.entities;

public class Position {
			private float x;
			private float y;

			public final float getX() { return x; }
			public final float getY() { return y; }

			public final void setX(float x) { this.x = x; }
			public final void setY(float y) { this.y = y; }
		}
