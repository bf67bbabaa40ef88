// Small replacement for an outside (obfuscated) dictionary class that cannot be had. It keeps only
// the members the game calls and hands the work to Lucene's Hunspell.
package org.a.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;

import org.apache.lucene.analysis.hunspell.Dictionary;
import org.apache.lucene.analysis.hunspell.Hunspell;
import org.apache.lucene.store.ByteBuffersDirectory;

public class METAMORFOZA {

    private final Hunspell hunspell;

    /**
     * affix is the .aff stream, dictionary the .dic stream. Neither is closed here.
     */
    public METAMORFOZA(InputStream affix, InputStream dictionary) throws IOException {
        try {
            this.hunspell = new Hunspell(new Dictionary(new ByteBuffersDirectory(), "dictionary", affix, dictionary));
        } catch (ParseException e) {
            throw new IOException(e);
        }
    }

    /**
     * True when word is in the dictionary. Case is ignored, accents are kept.
     */
    public boolean D(String word) {
        return hunspell.spell(word);
    }
}
