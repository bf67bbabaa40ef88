package com.valretia.core.util;

/**
 * Single-argument callback typed as Object, so any type check is left to the implementation.
 */
public interface ObjectConsumer
{
	/**
	 * Performs this operation on the given argument.
	 *
	 * @param t the input argument
	 */
	void accept(Object t);
}
