package com.valretia.nagiq2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.valretia.core.data.Languages;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.apache.lucene.analysis.hunspell.Dictionary;
import org.apache.lucene.analysis.hunspell.Hunspell;
import org.apache.lucene.store.ByteBuffersDirectory;

/**
 * Loads a dictionary and a word list for one language. It searches a line of letters for words and
 * records each hit as a WordPath in paths.
 */
public class BoggleSolver {

    final DictionaryLanguage dictionaryLanguage;
    final String dictionaryName;
    final String dataName;
    final String wordListName;
    
    final Hunspell dictionary;
    
    // Constants
    final int minLength;
    final int maxWordLength;
    final String alphabet;
    final Languages language;
    final Map<Character, Character> baseLetters;
    final Map<Character, Character> accentedLetters;
    final Map wordsByLength;
    
    // word paths found by the searches
    ArrayList<WordEntry> paths = new ArrayList();

    /**
     * Languages other than English and Spanish fall back to the English files and alphabet.
     */
    public BoggleSolver(Languages lang) {
    	this.language = lang;
    	switch (this.language) {
			case ENGLISH: this.dictionaryLanguage = DictionaryLanguage.ENGLISH; break;
			case SPANISH: this.dictionaryLanguage = DictionaryLanguage.SPANISH; break;
			default: this.dictionaryLanguage = DictionaryLanguage.ENGLISH;
    	}
    	this.dictionaryName = this.dictionaryLanguage.dictionaryFile;
    	this.dataName = this.dictionaryLanguage.affixFile;
    	this.wordListName = this.dictionaryLanguage.initFile;
	
	// Words shorter than 3 letters are never accepted. 20 is the size of the search builders and
	// the span cleared between tries.
	this.minLength = 3;
	this.maxWordLength = 20;
	this.dictionary = loadDictionary();
	// Only checked when assertions are enabled. A failed load otherwise leaves dictionary null.
	assert this.dictionary != null;
	
	this.alphabet = getAlphabet();
	this.baseLetters = new HashMap();
	this.accentedLetters = new HashMap();
	// Only Spanish fills the maps. Accented vowels map to plain ones, and the reverse map has no
	// entry for Ü.
	switch (this.language) {
	case SPANISH:
		this.baseLetters.put('Á', 'A');
		this.baseLetters.put('É', 'E');
		this.baseLetters.put('Í', 'I');
		this.baseLetters.put('Ó', 'O');
		this.baseLetters.put('Ú', 'U');
		this.baseLetters.put('Ü', 'U');
		this.accentedLetters.put('A', 'Á');
		this.accentedLetters.put('E', 'É');
		this.accentedLetters.put('I', 'Í');
		this.accentedLetters.put('O', 'Ó');
		this.accentedLetters.put('U', 'Ú');
		break;
	}
	
	// Keeps lengths in the order they first occur in the word list.
	this.wordsByLength = new LinkedHashMap();
	loadWords();
    }
    
    private Hunspell loadDictionary() {
    	InputStream is1 = Gdx.files.internal("dict/" + dictionaryName).read();
        InputStream is2 = Gdx.files.internal("dict/" + dataName).read();
        // The data stream is passed first and the dictionary stream second.
        if (is1 != null && is2 != null) {
        	try {
                return new Hunspell(new Dictionary(new ByteBuffersDirectory(), "dictionary", is2, is1));
            } catch (IOException | ParseException e) {
                return null;
            }
        }
        else {
        	Gdx.app.error("DICTIONARY", "Init failed!");
        	return null;
        }
    }
    
    /**
     * Lowercase only. loadWords drops any word containing a character outside this string.
     */
    public String getAlphabet() {
    	switch (this.language) {
		case ENGLISH:
			return "abcdefghijklmnopqrstuvwxyz";

		case SPANISH:
			return "abcdefghijklmnñopqrstuvwxyz";

		default:
			return "abcdefghijklmnopqrstuvwxyz";
		}
    }
    
    private void loadWords() {
    	// Load the word list
    	InputStream is = Gdx.files.internal("dict/" + wordListName).read();
        // The \A delimiter makes the whole stream one token. An empty file gives "".
        Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A");
        String data = scanner.hasNext() ? scanner.next() : "";
        try {is.close();
        } catch (IOException e) {
        }
        // Lines must end in \n alone. Any other leftover character, such as \r, fails the alphabet
        // check and drops the word.
        String[] words = data.split("\n");
        
        for (String word : words) {
        	assert(word.equals("") == false);
            // The length is checked before mapping. Mapping replaces one char with one char, so
            // the length does not change.
            if (word.length() < minLength) continue;
            
            // Convert letters to base letters
            boolean isBadWord = false;
            StringBuilder builder = new StringBuilder();
            for (char letter : word.toCharArray()) {
            	char baseLetter = letter;
            	// Is this a special letter?
            	Character newLetter = baseLetters.get(Character.toUpperCase(letter));
            	if (newLetter != null)
            	{
            		// Replace the letter
            		baseLetter = Character.toLowerCase(newLetter);
            	}
            	// One character outside the alphabet drops the whole word, for example "can't".
            	if (alphabet.indexOf(baseLetter) < 0) {
            		// bad letter in the word list!
            		isBadWord = true;
            		break;
            	}
            	else
            	{
            		builder.append(baseLetter);
            	}
            }
            if (isBadWord) continue;
            
            String val = builder.toString();
            // Groups words by length. "cat" and "dog" both go in the list under key 3, in file
            // order.
            if (!wordsByLength.containsKey(val.length()))
            {
            	wordsByLength.put(val.length(), new ArrayList());
            }
            
            assert(wordsByLength.containsKey(val.length()));
            
            ((ArrayList)wordsByLength.get(val.length())).add(val);
        }
        
        // now we have list of words by letter count
    }

    public Languages getLanguage() {
    	return this.language;
    }
    
    /**
     * length must be a key of wordsByLength, or list is null. MathUtils.random(n) is inclusive, so
     * size - 1 reaches every index.
     */
    public String randomWord(int length) {
    	assert(wordsByLength.containsKey(length));
    	ArrayList list = (ArrayList)wordsByLength.get(length);
    	int randIndex = MathUtils.random(list.size() - 1);
    	assert(randIndex < list.size());
    	assert(((String)list.get(list.size() - 1)).equals("") == false);
    	return (String)list.get(randIndex);
    }

    /**
     * Clears output, then copies input into it only if input has at least 3 chars and dictionary.spell
     * returns true. Returns whether it copied.
     */
    private boolean tryAppendWord(StringBuilder output, StringBuilder input) {
        assert this.dictionary != null;
    	assert maxWordLength >= input.length();
        // Clears the builder as long as it never holds more than 20 chars. delete clamps the end
        // to the length.
        output.delete(0, maxWordLength);
        if (input.length() < minLength)
            return false;
        if (dictionary.spell(input.toString())) {
            output.append(input);
            return true;
        }
        return false;
    }
    
    public void clearPaths()
    {
    	paths.clear();
    }
    
    /**
     * Places only paths not placed yet, so each call positions just the paths added since the last
     * one. For row 2, firstColumn 4 and offsets 1..3, the result is row 2, columns 5..7.
     */
    public void setPathRanges(int row, int firstColumn)
    {
    	Iterator iter = paths.iterator();
    	while (iter.hasNext()) {
    		WordEntry path = (WordEntry)iter.next();
    		if (path.placed == false) {
    			path.endRow = row;
    			path.startRow = row;
    			path.startColumn = firstColumn + path.startOffset;
    			path.endColumn = firstColumn + path.endOffset;
    			path.placed = true;
    		}
    	}
    }
    
    /**
     * Same as setPathRanges with the axes swapped: the column is fixed and rows are firstRow plus the
     * offsets.
     */
    public void setPathRangesInColumn(int column, int firstRow)
    {
    	Iterator iter = paths.iterator();
    	while (iter.hasNext()) {
    		WordEntry path = (WordEntry)iter.next();
    		if (path.placed == false) {
    			path.endColumn = column;
    			path.startColumn = column;
    			path.startRow = firstRow + path.startOffset;
    			path.endRow = firstRow + path.endOffset;
    			path.placed = true;
    		}
    	}
    }

    // collects the words in letters that contain the letter at continueFromIndex
    // fills the hint index with the span covered by those words
    public void findWordsWithCells(String letters, int continueFromIndex, HintIndex hintIndex, ArrayList foundWords)
    {
        // Create temp builder object
        StringBuilder trySubset = new StringBuilder(maxWordLength);

        // The sentinels mean nothing was found, and hasResult tests both. 1000 assumes lines
        // shorter than 1000 letters.
        int endIndex = -1;
        int startIndex = 1000;

        // wordLength is the length of the word, starting at some character
        // startLetter is the starting character
        StringBuilder word = new StringBuilder(maxWordLength);
        // Only spans that start at or before continueFromIndex and end at or after it are tried,
        // so every hit covers that letter. For "xcatx" at index 2, starts run 0..2 and ends 2..4.
        for (int startLetter = 0; startLetter < letters.length() && startLetter <= continueFromIndex; (startLetter)++) {
            for (int wordLength = 1; wordLength <= letters.length() - startLetter; (wordLength)++) {
            	// ignore, if word does not contain the cell
            	if (startLetter + wordLength - 1 < continueFromIndex) continue;
                
                // Generate subset
            	trySubset.delete(0, maxWordLength);
                trySubset.append(letters, startLetter, startLetter + wordLength);
                
                if (tryAppendWord(word, trySubset))
                {
                	assert(word.toString().equals("") == false);
                	// A word found at two different spans is added twice.
                	foundWords.add(word.toString());
                	
                	if (startLetter < startIndex) {
                        startIndex = startLetter;
                    }

                    if (startLetter + wordLength > endIndex) {
                        // endIndex is exclusive: "cat" found at 1 gives start 1 and end 4.
                        endIndex = startLetter + wordLength;
                    }
                    
                    // WordPath receives inclusive start and end offsets.
                    paths.add(new WordEntry(this, trySubset.toString(), startLetter, startLetter + wordLength - 1));
                }
            }
        }
        hintIndex.startIndex = startIndex;
        hintIndex.endIndex = endIndex;
    }
    
    // collects the words in letters that contain the letter at continueFromIndex
    // fills the hint index with the span covered by those words
    public void findWords(String letters, int continueFromIndex, HintIndex hintIndex)
    {
        // Create temp builder object
        StringBuilder trySubset = new StringBuilder(maxWordLength);

        // Same search as findWordsWithCells without collecting the words.
        int endIndex = -1;
        int startIndex = 1000;

        // wordLength is the length of the word, starting at some character
        // startLetter is the starting character
        StringBuilder word = new StringBuilder(maxWordLength);
        for (int startLetter = 0; startLetter < letters.length() && startLetter <= continueFromIndex; (startLetter)++) {
            for (int wordLength = 1; wordLength <= letters.length() - startLetter; (wordLength)++) {
            	// ignore, if word does not contain the cell
            	if (startLetter + wordLength - 1 < continueFromIndex) continue;
                
                // Generate subset
            	trySubset.delete(0, maxWordLength);
                trySubset.append(letters, startLetter, startLetter + wordLength);
                
                if (tryAppendWord(word, trySubset))
                {
                	assert(word.toString().equals("") == false);
                	if (startLetter < startIndex) {
                        startIndex = startLetter;
                    }

                    if (startLetter + wordLength > endIndex) {
                        endIndex = startLetter + wordLength;
                    }
                    paths.add(new WordEntry(this, trySubset.toString(), startLetter, startLetter + wordLength - 1));
                }
            }
        }
        hintIndex.startIndex = startIndex;
        hintIndex.endIndex = endIndex;
    }
    
    /**
     * Like findWordsWithCells, but keeps only spans that pass isPathValid. selectedCells is
     * indexed by the same positions as letters.
     */
    public void findWordsWithCellList(String letters, int continueFromIndex, ArrayList selectedCells, HintIndex hintIndex, ArrayList foundWords)
    {
        // Create temp builder object
        StringBuilder trySubset = new StringBuilder(maxWordLength);

        int endIndex = -1;
        int startIndex = 1000;

        // wordLength is the length of the word, starting at some character
        // startLetter is the starting character
        StringBuilder word = new StringBuilder(maxWordLength);
        for (int startLetter = 0; startLetter < letters.length() && startLetter <= continueFromIndex; (startLetter)++) {
            for (int wordLength = 1; wordLength <= letters.length() - startLetter; (wordLength)++) {
            	// ignore, if word does not contain the cell
            	if (startLetter + wordLength - 1 < continueFromIndex) continue;
                
                // Generate subset
            	trySubset.delete(0, maxWordLength);
                trySubset.append(letters, startLetter, startLetter + wordLength);
                
                if (tryAppendWord(word, trySubset))
                {
                	// Now lets check if the selectedCells are connected in that word
                	if (isPathValid(startLetter, startLetter + wordLength - 1, selectedCells))
                	{
	                	assert(word.toString().equals("") == false);
	                	foundWords.add(word.toString());
	                	
	               		if (startLetter < startIndex) {
	                        startIndex = startLetter;
	                    }
	
	                    if (startLetter + wordLength > endIndex) {
	                        endIndex = startLetter + wordLength;
	                    }
	                    
	                    // Since the path can contain NULL cells, lets remove them: those before the
	                    // word move both ends, those in it the end
	                    int nullCells = 0;
	                    int nullsBefore = Collections.frequency(selectedCells.subList(0, startLetter), null);
	                    Iterator iter = selectedCells.subList(0, startLetter + wordLength).iterator();
	                    while (iter.hasNext())
	                    {
	                    	Cell c = (Cell)iter.next();
	                    	if (c == null)
	                    		nullCells++;
	                    }
	                    paths.add(new WordEntry(this, trySubset.toString(), startLetter - nullsBefore, startLetter + wordLength - 1 - nullCells));
                	}
                }
            }
        }
        hintIndex.startIndex = startIndex;
        hintIndex.endIndex = endIndex;
    }
    
    /**
     * Same as findWordsWithCellList without collecting the words.
     */
    public void findPathsWithCellList(String letters, int continueFromIndex, ArrayList selectedCells, HintIndex hintIndex)
    {
        // Create temp builder object
        StringBuilder trySubset = new StringBuilder(maxWordLength);

        int endIndex = -1;
        int startIndex = 1000;

        // wordLength is the length of the word, starting at some character
        // startLetter is the starting character
        StringBuilder word = new StringBuilder(maxWordLength);
        for (int startLetter = 0; startLetter < letters.length() && startLetter <= continueFromIndex; (startLetter)++) {
            for (int wordLength = 1; wordLength <= letters.length() - startLetter; (wordLength)++) {
            	// ignore, if word does not contain the cell
            	if (startLetter + wordLength - 1 < continueFromIndex) continue;
                
                // Generate subset
            	trySubset.delete(0, maxWordLength);
                trySubset.append(letters, startLetter, startLetter + wordLength);
                
                if (tryAppendWord(word, trySubset))
                {
                	// Now lets check if the selectedCells are connected in that word
                	if (isPathValid(startLetter, startLetter + wordLength - 1, selectedCells))
                	{
	                	assert(word.toString().equals("") == false);
	                	
	               		if (startLetter < startIndex) {
	                        startIndex = startLetter;
	                    }
	
	                    if (startLetter + wordLength > endIndex) {
	                        endIndex = startLetter + wordLength;
	                    }
	                    
	                    // Since the path can contain NULL cells, lets remove them: those before the
	                    // word move both ends, those in it the end
	                    int nullCells = 0;
	                    int nullsBefore = Collections.frequency(selectedCells.subList(0, startLetter), null);
	                    Iterator iter = selectedCells.subList(0, startLetter + wordLength).iterator();
	                    while (iter.hasNext())
	                    {
	                    	Cell c = (Cell)iter.next();
	                    	if (c == null)
	                    		nullCells++;
	                    }
	                    paths.add(new WordEntry(this, trySubset.toString(), startLetter - nullsBefore, startLetter + wordLength - 1 - nullCells));
                	}
                }
            }
        }
        hintIndex.startIndex = startIndex;
        hintIndex.endIndex = endIndex;
    }
    
    // Checks if the result was successful or not
    public static boolean hasResult(HintIndex hintIndex) {
    	// Any hit moves both bounds at once, so both must be off their sentinels.
    	return (hintIndex.startIndex < 1000 && hintIndex.endIndex >= 0);
    }
    
    /**
     * selectedCells needs an entry at startIndex, and also at endIndex + 1 unless endIndex is the
     * last position. A null entry marks an empty cell.
     */
    private static boolean isPathValid(int startIndex, int endIndex, ArrayList selectedCells) {
    	// The word may not start on an empty cell
    	if (selectedCells.get(startIndex) == null) {
    		return false;
    	}
    	// nor be followed directly by one
    	if (endIndex < selectedCells.size() - 1 &&
    		selectedCells.get(endIndex + 1) == null) {
    		return false;
    	}
    	return true;
    }
}
