package com.valretia.nagiq2.scenes;

import com.valretia.core.data.Languages;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class used to display some simple messages using the appropriate
 * international messages' file (depending on the selected language).
 */
public class Messages {
	
	/** The message bundle */
	private static ResourceBundle bundle = ResourceBundle.getBundle("com.valretia.nagiq2.scenes.messages");
	
	private Messages() {
	}

	/**
	 * Mobile builds use the "-mobi" bundles. Any language other than English or Spanish falls back
	 * to English.
	 */
	public static void setLanguage(Languages language, boolean mobile) {
		// Load the specific bundle
		if (!mobile) {
			switch (language) {
			case ENGLISH:
				bundle = ResourceBundle.getBundle("com.valretia.nagiq2.scenes.messages");
				break;
			case SPANISH:
				bundle = ResourceBundle.getBundle("com.valretia.nagiq2.scenes.messages-es");
				break;
			default:
				bundle = ResourceBundle.getBundle("com.valretia.nagiq2.scenes.messages");
			}
		} else {
			switch (language) {
			case ENGLISH:
				bundle = ResourceBundle.getBundle("com.valretia.nagiq2.scenes.messages-mobi");
				break;
			case SPANISH:
				bundle = ResourceBundle.getBundle("com.valretia.nagiq2.scenes.messages-mobi-es");
				break;
			default:
				bundle = ResourceBundle.getBundle("com.valretia.nagiq2.scenes.messages-mobi");
			}
		}
	}
	
	/**
	 * Method to get a localized message.
	 */
	public static String getMessage(String msg) {
		// A missing key trips the assertion when assertions are enabled. Otherwise the key comes
		// back wrapped in bangs, e.g. "Foo" gives "!Foo!".
		String message = "";
		
		try {
			message = bundle.getString(msg);
		} catch (MissingResourceException e) {
			assert false;
			message = "!" + msg + '!';
		}
		
		return message;
	}
}
