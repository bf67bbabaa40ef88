/*
 * Runnable that, when run, writes the value captured at construction into the given cell's
 * borderHighlight field.
 */
package com.valretia.nagiq2;

final class CellStateRunnable implements Runnable {
	final Cell cell;
	final int value;
	final BasicBoard board;

	CellStateRunnable(BasicBoard board, Cell cell, int val) {
		this.board= board;
		this.cell= cell;
		this.value= val;
	}

	@Override
	public final void run() {
		this.cell.borderHighlight= this.value;
	}
}
