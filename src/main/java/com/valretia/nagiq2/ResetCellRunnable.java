package com.valretia.nagiq2;

final class ResetCellRunnable implements Runnable {
	final GameBoard owner;
	final Cell cell;

	ResetCellRunnable(GameBoard board, Cell cell) {
		owner = board;
		this.cell = cell;
	}

	@Override
	public final void run() {
		// When run, puts the cell's state back to 0.
		cell.state = 0;
	}
}
