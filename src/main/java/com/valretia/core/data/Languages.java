/*
 * Lists four languages; only ENGLISH and SPANISH get their own text in LanguagesPhrase.
 */
package com.valretia.core.data;

public enum Languages
{
	ENGLISH, SPANISH, FRENCH, GERMAN;
}
