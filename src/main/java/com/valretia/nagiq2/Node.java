/*
 * Search node for Pathfinder. It holds a grid point, a parent link and scores that the constructor
 * computes once from the owner's goal point, so goalPoint must be set before any node is built.
 */
package com.valretia.nagiq2;

import com.valretia.core.util.Pair;

public final class Node
{
	Pair point;
	Node parent;
	int heuristic;
	int depth;
	int cost;

	final Pathfinder owner;

	public Node(Pathfinder ownerArg, Pair pointArg, Node parentArg)
	{
		this.owner = ownerArg;
		this.point = new Pair(0, 0);
		this.point.set(pointArg);
		this.parent = parentArg;
		// Manhattan distance to the goal point
		this.heuristic = (Math.abs(((Integer)this.point.getFirst()).intValue() - ((Integer)this.owner.goalPoint.getFirst()).intValue()) + Math.abs(((Integer)this.point.getSecond()).intValue() - ((Integer)this.owner.goalPoint.getSecond()).intValue()));
		if(parentArg == null)
		{
			this.depth = 0;
		}
		else
		{
			this.depth = (parentArg.depth + 1);
		}
		// For example, point (2,3), goal (5,1) and parent depth 1 give heuristic 5, depth 2 and
		// cost 7.
		this.cost = (this.depth + this.heuristic);
	}
}
