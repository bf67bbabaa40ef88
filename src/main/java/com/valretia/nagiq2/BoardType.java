/*
 * Lists five board kinds; ordinals follow declaration order, with BASIC as 0.
 */
package com.valretia.nagiq2;

public enum BoardType
{
	BASIC,
	SHAPED,
	BUGS,
	COLORED,
	MULTIPLE,
}
