package com.valretia.nagiq2;

/**
 * Resolves the BasicBoard at a given index on a board of the given type.
 */
public interface BoardProvider {
	public BasicBoard createBoard(BoardType boardType, int index);
}
