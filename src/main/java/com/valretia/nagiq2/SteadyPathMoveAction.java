/*
 * Moves an actor over a fixed 0.5 s along a two-node Bezier path built by create, and falls back
 * to a straight line between start and end when no path is set. The interpolated percent picks the
 * anchor whose index matches it, so the actor jumps from anchor to anchor rather than gliding
 * between them.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import java.util.ArrayList;

public class SteadyPathMoveAction extends TemporalAction {
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private BezierPath path = null;

    protected void begin() {
        // These values are used only by the straight-line case; the path positions come from
        // create's arguments.
        this.startX = this.actor.getX();
        this.startY = this.actor.getY();
    }

    protected void update(float percent) {
        if (this.path == null) {
            this.actor.setPosition(this.startX + ((this.endX - this.startX) * percent), this.startY + ((this.endY - this.startY) * percent));
            return;
        }
        // Truncation picks the anchor. With 11 anchors and percent 0.55, (11 - 1) * 0.55 = 5.5
        // gives anchor 5, and percent 1 gives the last anchor.
        int segmentIndex = (int) (((float) (this.path.getAnchors().size() - 1)) * percent);
        this.actor.setPosition(((Point) this.path.getAnchors().get(segmentIndex)).x, ((Point) this.path.getAnchors().get(segmentIndex)).y);
    }

    // startX, startY, endX, endY, then the control values of the start point and of the end point
    public static SteadyPathMoveAction create(float[] floats, Interpolation interpolation) {
        assert (floats.length >= 8);

        // Taken from scene2d's action pool.
        SteadyPathMoveAction pathMoveAction = Actions.action(SteadyPathMoveAction.class);
        pathMoveAction.startX = floats[0];
        pathMoveAction.startY = floats[1];
        pathMoveAction.endX = floats[2];
        pathMoveAction.endY = floats[3];

        float c1X = floats[4];
        float c1Y = floats[5];
        float c2X = floats[6];
        float c2Y = floats[7];

        // The start node carries only an outgoing control value and the end node only an incoming
        // one. Their unused control values are zero.
        CurveNode startNode = new CurveNode(pathMoveAction.startX, pathMoveAction.startY, 0.0f, 0.0f, c1X, c1Y);
        CurveNode endNode = new CurveNode(pathMoveAction.endX, pathMoveAction.endY, c2X, c2Y, 0.0f, 0.0f);

        ArrayList line = new ArrayList<>();
        line.add(startNode);
        line.add(endNode);
        pathMoveAction.path = new BezierPath(line);
        // Refining with 0.1 adds anchors along the curve, which update steps through.
        pathMoveAction.path.refine(0.1f);

        pathMoveAction.setDuration(0.5f);
        pathMoveAction.setInterpolation(interpolation);
        return pathMoveAction;
    }
}
