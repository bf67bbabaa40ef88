package com.valretia.nagiq2;

/**
 * Resolves the CellView at a given index on a board of the given type.
 */
public interface BoardCellLookup {
	public CellView findCell(BoardType boardType, int index);
}
