package com.valretia.core.managers;

import com.valretia.core.data.Languages;

/** Platform services. The desktop has no language handler of its own.
 * 
 */
public class Platform {
	
	/** Receives the language chosen in the game */
	public interface LanguageHandler {
		void setLanguage(Languages language);
	}
	
	/** The platform's language handler, or null if the platform has none */
	public LanguageHandler getLanguageHandler() {
		return null;
	}
	
	/** Called after the language handler got a new language */
	public void onLanguageChanged() {
	}
}
