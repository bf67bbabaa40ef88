/*
 * Names eight trophy kinds; their ordinals follow declaration order.
 */
package com.valretia.core.data;

public enum UserTrophy
{
	MUSTACHE,
	COINS,
	DIAMOND,
	SKULL,
	CROWN,
	JEWEL,
	SHELL,
	IGLOO
}
