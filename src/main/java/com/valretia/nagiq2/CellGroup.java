/*
 * Holds a set of cells with a color that starts as white. Resetting the group clears each cell's
 * pending actions before resetting its state.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.graphics.Color;

import java.util.HashSet;
import java.util.Iterator;

public final class CellGroup {

	final HashSet<Cell> cells;
	Color color;

	public CellGroup() {
		// Because the set drops duplicate cells, adding the same cell twice has no effect; 50 is
		// only an initial capacity.
		this.cells = new HashSet(50);
		this.color = Color.WHITE;
	}

	public final void addCell(Cell c) {
		this.cells.add(c);
	}

	public final void resetCells() {
		Iterator iter = this.cells.iterator();
		while (iter.hasNext()) {
			Cell c = (Cell)iter.next();
			c.clearActions();
			c.resetState();
		}
	}
}
