package com.valretia.nagiq2;

import java.util.ArrayList;

public final class BezierPath 
{
    public final String className = getClass().getSimpleName();
    
    // Curve nodes
    public ArrayList nodes;
    
    // Working nodes
    private ArrayList next;

    /**
     * Keeps the caller's list itself, so the empty list made just above is discarded; refine later
     * edits the handles of the caller's CurveNode objects in place.
     */
    public BezierPath(ArrayList nodes)
    {
        // Curve nodes
    	this.nodes = new ArrayList<CurveNode>();
    	
    	// Working nodes
    	this.next = new ArrayList<CurveNode>();

    	// Init
    	this.nodes 	= nodes;
    }
    
    public BezierPath()
    {
    	// Curve nodes
    	this.nodes = new ArrayList<CurveNode>();
    	
    	// Working nodes
    	this.next = new ArrayList<CurveNode>();
    	
    }
    
    /*=============================================================================*/
    // Subdivision functions		
    /*=============================================================================*/
    
    public final void refine(float maxerror)
    {
            // max error
            if(maxerror == 0) maxerror = 0.01f;
            // With fewer than two nodes there is no segment to split.
            if(this.nodes.size() < 2) return;
            
            // repeat until a pass adds no new nodes
            boolean loop = false;

            // Each pass splits every segment whose curve midpoint strays more than maxerror from
            // its chord midpoint; it stops after a pass that adds no node.
            while(!loop)
            {
                    // lock loop
                    loop = true;
                    
                    // First and last anchors never change
                    int end = this.nodes.size() - 1;
                    
                    // Reset next nodes
                    this.next = new ArrayList<CurveNode>();
                    
                    // work off positions
                    for(int i = 0; i < end; i ++)
                    {       
                            // target nodes
                            CurveNode nodeA = (CurveNode) this.nodes.get(i);
                            CurveNode nodeB = (CurveNode) this.nodes.get(i + 1);
                            
                            Point A 		= nodeA.anchor;
                                Point B 		= nodeA.pivot;
                                Point C 		= nodeB.inControl;
                                Point D 		= nodeB.anchor;
                            
                                // Halving at t = 0.5: for A(0,0), B(0,2), C(2,2), D(2,0) this
                                // gives AB(0,1), BC(1,2), CD(2,1), ABBC(0.5,1.5), BCCD(1.5,1.5)
                                // and curve point (1,1.5).
                                Point AB 	= midpoint(A, B);
                                Point BC 	= midpoint(B, C);
                                Point CD 	= midpoint(C, D);
                            
                                Point ABBC 	= midpoint(AB, BC);
                                Point BCCD 	= midpoint(BC, CD);
                            
                                Point midpoint = midpoint(ABBC, BCCD);
                            
                            // The new node's anchor is the curve point; its inner handles ABBC and
                            // BCCD keep the two halves on the same curve.
                            CurveNode midNode = new CurveNode(midpoint, ABBC, BCCD);
                            
                            // Set targets into new working set
                            this.next.add(nodeA);
                            
                            // check error
                            Point a = ((CurveNode) this.nodes.get(i)).anchor;
                            Point b = ((CurveNode) this.nodes.get(i + 1)).anchor;
                            Point c = midNode.anchor;
                            
                            Point center = midpoint(a,b);
                            
                            // In the example above the chord midpoint is (1,0), so dx = 0, dy =
                            // -1.5 and mag = 2.25.
                            float dx = center.x - c.x;
                            float dy = center.y - c.y;
                            
                            // squared distance of the curve midpoint from the chord midpoint
                            float mag = (dx * dx) + (dy * dy);
                            
                            // check error
                            if(mag > maxerror)
                            {      
                                    // Shorten the control handles of the outer nodes
                                    nodeA.pivot 		= AB;
                                    nodeB.inControl 	= CD;
                                    // sub-iterate
                                    this.next.add(midNode);
                                    // if we found error the loop is not legal
                                    loop = false;
                            }
                                    
                            // Each segment adds only its left node, so the final node is appended
                            // once, after the last segment, to avoid duplicates.
                            if(i == end - 1) 
                            {
                                    this.next.add(nodeB);
                            }
                    }
                
                    // The working list becomes the node list for the next pass.
                    this.nodes = this.next;
            }
    }
    
    /**
     * Returns the anchors in node order as the nodes' own Point objects, not copies.
     */
    public final ArrayList getAnchors()
    {
    	ArrayList points = new ArrayList<Point>();
    	
    	// For every node in nodes
		int i = 0;
		int size = nodes.size();
		for(; i < size; i++)
		{
			// Add anchor
			points.add(((CurveNode) nodes.get(i)).anchor);
		}
    	
    	return points;
    }
    
    private static Point midpoint(Point pointA, Point pointB)
    {
    	return new Point((pointA.x + pointB.x) / 2.0f, (pointA.y + pointB.y) / 2.0f);
    }
    
    @Override
    public final String toString()
    {
    	String str = new String();
    	
    	// One anchor per line, each ending in a newline; empty when there are no nodes.
    	for(Point v : (ArrayList<Point>) this.getAnchors())
    	{
    		str += v.toString() +"\n";
    	}
    	
    	return str;
    }
}
