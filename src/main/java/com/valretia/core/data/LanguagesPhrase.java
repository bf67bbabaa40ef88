package com.valretia.core.data;

public enum LanguagesPhrase
{
	MAP_HEADER, MAP_WELCOME;

	private static String localizeEnglish(LanguagesPhrase phrase, String param1)
	{
		switch (phrase)
		{
			case MAP_HEADER:
				return param1 + "'s Treasures";

			case MAP_WELCOME:
				return "Hello, " + param1
					+ "! I just found a Treasure Map! The islands on this map provide plenty of challenge and fun with words. " +
					"Please help me to complete their boards to collect a lot of shiny coins and treasures!";

			default:
				assert (false);
				break;
		}
		return "";
	}

	/**
	 * FRENCH and GERMAN fall through to the English branch. param is concatenated as given.
	 * Example: "Player" gives "Player's Treasures".
	 */
	public static String localize(Languages lang, LanguagesPhrase phrase, String param)
	{
		switch (lang)
		{
			case SPANISH:
				String param1 = param;
				switch (phrase)
				{
					case MAP_HEADER:
						return "Tesoros de " + param1;

					case MAP_WELCOME:
						return "¡Hola, " + param1 + "! ¡Encontré un mapa del tesoro! Las islas en este mapa conjugan "
							+ "desafío y diversión con las palabras. Por favor, ¡ayúdame a terminar todos los tableros "
							+ "para ganar muchas monedas y tesoros!";

					// An unhandled phrase fails the assert only when assertions are enabled;
					// otherwise an empty string is returned.
					default:
						assert (false);
						break;
				}

				break;

			case ENGLISH:
			default:
				return localizeEnglish( phrase, param );
		}

		return "";
	}
}
