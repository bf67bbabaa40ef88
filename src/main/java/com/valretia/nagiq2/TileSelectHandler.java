package com.valretia.nagiq2;

/**
 * What TileSelectListener hands a touched rack tile to; true keeps the touch.
 */
interface TileSelectHandler {
	boolean selectCard(LetterTile tile);
}
