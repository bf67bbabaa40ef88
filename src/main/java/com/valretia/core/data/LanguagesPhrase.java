/*
 * Builds player-facing map text by language and phrase, inserting the player name; Spanish has its
 * own wording and every other language gets the English text.
 */
package com.valretia.core.data;

public enum LanguagesPhrase
{
	MAP_HEADER, MAP_WELCOME;

	/**
	 * Both phrases embed name; a null name becomes "null" through string concatenation.
	 */
	private static String localizeEnglish(LanguagesPhrase phrase, String name)
	{
		switch (phrase)
		{
			case MAP_HEADER:
				return name + "'s Treasures";

			case MAP_WELCOME:
				return "Hello, " + name
					+ "! I just found a Treasure Map! The islands on this map provide plenty of challenge and fun with words. " +
					"Please help me to complete their boards to collect a lot of shiny coins and treasures!";

			// Unreachable with the two current constants; when assertions are off it falls through
			// to an empty string.
			default:
				assert (false);
				break;
		}
		return "";
	}

	/**
	 * FRENCH and GERMAN fall through to the English branch. name is concatenated as given.
	 * Example: "Player" gives "Player's Treasures".
	 */
	public static String localize(Languages lang, LanguagesPhrase phrase, String name)
	{
		switch (lang)
		{
			case SPANISH:
				switch (phrase)
				{
					case MAP_HEADER:
						return "Tesoros de " + name;

					case MAP_WELCOME:
						return "¡Hola, " + name + "! ¡Encontré un mapa del tesoro! Las islas en este mapa conjugan "
							+ "desafío y diversión con las palabras. Por favor, ¡ayúdame a terminar todos los tableros "
							+ "para ganar muchas monedas y tesoros!";

					default:
						assert (false);
						break;
				}

				break;

			case ENGLISH:
			default:
				return localizeEnglish( phrase, name );
		}

		// Only reached from the Spanish branch when the phrase matched no case.
		return "";
	}
}
