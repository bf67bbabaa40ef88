package com.valretia.nagiq2;

/**
 * Curve node: an anchor point with the control points on either side of it.
 */
public final class CurveNode {
	
	/**
	 * Anchor is the point the curve passes through; refine treats inControl as the handle toward
	 * the previous node and pivot as the handle toward the next one.
	 */
	public Point anchor;
	public Point inControl;
	public Point pivot;
	
	public CurveNode(Point anchorPoint, Point inControlPoint, Point pivotPoint) {
		inControl 	= inControlPoint;
		anchor		= anchorPoint;
		pivot 		= pivotPoint;
	}
	
	/**
	 * Builds fresh Point objects, so this node shares no points with the caller.
	 */
	public CurveNode(float anchorx, float anchory, float inControlX, float inControlY, float pivotX, float pivotY) {
		inControl		= new Point(inControlX, inControlY);
		anchor 		= new Point(anchorx, anchory);
		pivot 			= new Point(pivotX, pivotY);
	}
	
}
