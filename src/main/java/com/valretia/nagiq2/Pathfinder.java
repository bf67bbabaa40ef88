/*
 * Grid A* search that runs entirely in the constructor. The start node is closed and its walkable
 * neighbours opened. Then the cheapest open node is repeatedly moved to the closed list and its
 * neighbours merged into the open list, until the goal point appears in the open list or the open
 * list empties. Walkability comes from the PositionFilter's test on an (x, y) pair. The result
 * left in path runs from the first step after the start through the goal, or is null when the goal
 * never became open.
 */
package com.valretia.nagiq2;

import com.valretia.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;

public final class Pathfinder
{
	PositionFilter map;
	Pair goalPoint = new Pair(0, 0);

	Node startNode;
	Node goalNode;
	Node currentNode;
	ArrayList openList;
	ArrayList closedList;
	ArrayList neighbors;
	ArrayList path;

	public Pathfinder(PositionFilter mapArg, Pair startArg, Pair goalArg)
	{
		this.map = mapArg;
		this.goalPoint.set(goalArg);
		this.startNode = new Node(this, startArg, null);
		this.goalNode = new Node(this, goalArg, null);
		this.openList = new ArrayList();

		this.closedList = new ArrayList();

		this.closedList.add(this.startNode);
		this.openList.addAll(expandNeighbors(this.startNode));
		// Expand the cheapest open node until the goal shows up in the open list
		while ((goalMissing() == 1) && (this.openList.size() != 0))
		{
			popLowestOpen();
			// popLowestOpen appends to the end of closedList, so the last element is the node it
			// just chose.
			this.currentNode = ((Node)this.closedList.get(this.closedList.size() - 1));
			this.neighbors = expandNeighbors(this.currentNode);
			updateOpenList();
		}
		if (this.openList.size() == 0)
		{
			this.path = null;
		}
		else
		{
			this.path = buildPath();
		}
	}

	private ArrayList expandNeighbors(Node node)
	{
		// Checks the four orthogonal neighbours in the order +x, -x, -y, +y. Each one that passes
		// map.test becomes a node whose parent is the given node, so its depth is one more.
		ArrayList neighborList = new ArrayList();
		if (this.map.test(((Integer)node.point.getFirst()).intValue() + 1, ((Integer)node.point.getSecond()).intValue())) {
			neighborList.add(new Node(this, new Pair(Integer.valueOf(((Integer)node.point.getFirst()).intValue() + 
					1), node.point.getSecond()), node));
		}
		if (this.map.test(((Integer)node.point.getFirst()).intValue() - 1, ((Integer)node.point.getSecond()).intValue())) {
			neighborList.add(new Node(this, new Pair(Integer.valueOf(((Integer)node.point.getFirst()).intValue() - 
					1), node.point.getSecond()), node));
		}
		if (this.map.test(((Integer)node.point.getFirst()).intValue(), ((Integer)node.point.getSecond()).intValue() - 1)) {
			neighborList.add(new Node(this, new Pair(node.point
					.getFirst(), Integer.valueOf(((Integer)node.point.getSecond()).intValue() - 
							1)), node));
		}
		if (this.map.test(((Integer)node.point.getFirst()).intValue(), ((Integer)node.point.getSecond()).intValue() + 1)) {
			neighborList.add(new Node(this, new Pair(node.point
					.getFirst(), Integer.valueOf(((Integer)node.point.getSecond()).intValue() + 
							1)), node));
		}
		return neighborList;
	}

	private void popLowestOpen()
	{
		// The strict < keeps the earliest of equally cheap nodes; the loop condition guarantees
		// the open list is non-empty here.
		Node lowestNode = (Node)this.openList.get(0);
		int i = 0;
		for (int j = 1; j < this.openList.size(); j++)
		{
			if (((Node)this.openList.get(j)).cost < lowestNode.cost)
			{
				lowestNode = (Node)this.openList.get(j);
				i = j;
			}
		}
		this.closedList.add(this.openList.get(i));
		this.openList.remove(i);
	}

	private static int containsPoint(Node node, ArrayList nodes)
	{
		for (int i = 0; i < nodes.size(); i++)
		{
			if (node.point.sameAs(((Node)nodes.get(i)).point)) {
				return 1;
			}
		}
		return 0;
	}

	private void updateOpenList()
	{
		int i = 0;
		for (int j = 0; j < this.neighbors.size(); j++)
		{
			// Points already closed are skipped, and a point not yet seen is appended.
			if (containsPoint((Node)this.neighbors.get(j), this.closedList) != 1)
			{
				if (containsPoint((Node)this.neighbors.get(j), this.openList) != 1)
				{
					this.openList.add(this.neighbors.get(j));
				}
				else
				{
					// An open node reached here by a shorter route takes this parent.
					i = 0;
					while (i < this.openList.size())
					{
						if (((Node)this.neighbors.get(j)).point.sameAs(((Node)this.openList.get(i)).point)
								&& ((Node)this.neighbors.get(j)).depth < ((Node)this.openList.get(i)).depth)
						{
							this.openList.remove(i);
							this.openList.add(this.neighbors.get(j));
							break;
						}
						i++;
					}
				}
			}
		}
	}

	private int goalMissing()
	{
		for (int i = 0; i < this.openList.size(); i++)
		{
			if (this.goalNode.point.sameAs(((Node)this.openList.get(i)).point)) {
				return 0;
			}
		}
		return 1;
	}

	private ArrayList buildPath()
	{
		Node goal = null;
		for (int i = 0; i < this.openList.size(); i++) {
			if (this.goalNode.point.sameAs(((Node)this.openList.get(i)).point)) {
				goal = (Node)this.openList.get(i);
			}
		}
		if (goal == null) {
			return null;
		}
		ArrayList points = new ArrayList();
		// Walking the parents stops at the start node, whose parent is null, so the start point is
		// left out. For example, start (0,0) and goal (2,0) on an open row give [(1,0), (2,0)]
		// after reversing.
		while (goal.parent != null)
		{
			points.add(goal.point);
			goal = goal.parent;
		}
		Collections.reverse(points);

		return points;
	}
}
