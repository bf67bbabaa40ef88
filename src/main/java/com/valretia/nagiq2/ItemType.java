/*
 * Three item kinds, with NONE first, so its ordinal is 0.
 */
package com.valretia.nagiq2;

public enum ItemType
{
	NONE,
	COINS,
	LORINLETTER
}
