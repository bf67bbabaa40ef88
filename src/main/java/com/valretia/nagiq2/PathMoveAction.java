/*
 * Moves an actor over an action's duration, either straight from a start to an end point or along
 * the anchor list of a BezierPath. ofCurve builds a two-node curve from eight floats and refines
 * it; ofPath uses a given path with a fixed 2-second duration. Both obtain the action through
 * Actions.action and set the path, duration and interpolation before returning it.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import java.util.ArrayList;

public class PathMoveAction extends TemporalAction {
	private float startX;
	private float startY;
	private float endX;
	private float endY;
	private BezierPath path;

	public PathMoveAction() {
		this.path = null;
	}

	@Override
	protected void begin() {
		// Takes the actor's position when the action starts; for ofCurve actions this replaces the
		// start taken from points[0] and points[1], while the path built there still begins at
		// those points.
		this.startX = this.actor.getX();
		this.startY = this.actor.getY();
	}

	@Override
	protected void update(final float percent) {
		if (this.path == null) {
			// Straight-line case: percent 0.5 from (0, 0) to (100, 40) puts the actor at (50, 20).
			this.actor.setPosition(this.startX + (this.endX - this.startX) * percent, this.startY + (this.endY - this.startY) * percent);
		} else {
			// Follows the refined path points with a small random jitter.
			final int idx = (int) ((this.path.getAnchors().size() - 1) * percent);
			// A fresh offset of up to 5 units per axis is drawn every update.
			final float rx = MathUtils.random(-5.0f, 5.0f);
			final float ry = MathUtils.random(-5.0f, 5.0f);
			this.actor.setPosition(((Point) this.path.getAnchors().get(idx)).x + rx, ((Point) this.path.getAnchors().get(idx)).y + ry);
		}
	}

	/**
	 * Layout of points: start x and y, end x and y, then the start node's control pair and the end
	 * node's control pair; at least eight values are required.
	 */
	public static PathMoveAction ofCurve(final float[] points, final float duration, final Interpolation interpolation) {
		assert points.length >= 8;
		final PathMoveAction action = Actions.action(PathMoveAction.class);
		action.startX = points[0];
		action.startY = points[1];
		action.endX = points[2];
		action.endY = points[3];
		final float leftCtrlX = points[4];
		final float leftCtrlY = points[5];
		final float rightCtrlX = points[6];
		final float rightCtrlY = points[7];
		// The start node takes its control pair in its last two arguments and the end node in its
		// middle two, with zeros in the other slots.
		final CurveNode leftAnchor = new CurveNode(action.startX, action.startY, 0.0f, 0.0f, leftCtrlX, leftCtrlY);
		final CurveNode rightAnchor = new CurveNode(action.endX, action.endY, rightCtrlX, rightCtrlY, 0.0f, 0.0f);
		final ArrayList<CurveNode> anchors = new ArrayList<CurveNode>();
		anchors.add(leftAnchor);
		anchors.add(rightAnchor);
		action.path = new BezierPath(anchors);
		// Refined before being stored, so update indexes the anchors that refine produces.
		action.path.refine(0.1f);
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	/**
	 * The given path is used as is, and since path is non-null the end point fields are not used
	 * by update.
	 */
	public static PathMoveAction ofPath(final BezierPath path, final Interpolation interpolation) {
		final PathMoveAction action = Actions.action(PathMoveAction.class);
		action.path = path;
		action.setDuration(2.0f);
		action.setInterpolation(interpolation);
		return action;
	}
}
