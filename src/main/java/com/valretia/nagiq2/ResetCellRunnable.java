/*
 * When run, clears a cell's border highlight by setting it to 0; the stored board is not read.
 */
package com.valretia.nagiq2;

final class ResetCellRunnable implements Runnable {
	final BasicBoard owner;
	final Cell cell;

	ResetCellRunnable(BasicBoard board, Cell cell) {
		owner = board;
		this.cell = cell;
	}

	@Override
	public final void run() {
		cell.borderHighlight = 0;
	}
}
