/*
 * Pairs each dictionary language with its dictionary, affix and init file names, kept in
 * package-visible final fields.
 */
package com.valretia.nagiq2;

public enum DictionaryLanguage
{
	ENGLISH("en_US.dic", "en_US.aff", "init_english.txt"),
	SPANISH("es_ES.dic", "es_ES.aff", "init_spanish.txt");
	
	final String dictionaryFile;
	final String affixFile;
	final String initFile;
	
	private DictionaryLanguage(String dictionaryArg, String affixArg, String initArg)
	{
		this.dictionaryFile = dictionaryArg;
		this.affixFile = affixArg;
		this.initFile = initArg;
	}
}
