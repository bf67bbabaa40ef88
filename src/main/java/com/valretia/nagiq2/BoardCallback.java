/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.valretia.nagiq2;

public class BoardCallback
{
	
}
