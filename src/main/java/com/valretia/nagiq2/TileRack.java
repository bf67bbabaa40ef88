/*
 * Shows a row of letter tiles in its own Group on the director's stage. resize rebuilds the tiles
 * as 75x74 cells side by side, and fillTiles fills them from two scrambled dictionary words of 5
 * and 4 letters, then with random letters. advance lowers every tile, counts a turn and takes the
 * oldest queued letter string, or refills when nothing is queued. At most one tile is selected and
 * raised at a time, which toggleSelect and deselect keep true, and setPosition moves the tiles
 * together with the rack.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class TileRack extends Actor {
	final Director director;

	private final Stage stage;
	private int columns, count;

	private ArrayList tiles = new ArrayList();
	private Group tileGroup = new Group();

	private LetterTile selected = null;

	/**
	 * Redni broj poteza
	 */
	int turns = 1;

	/**
	 * queue inserts at index 0 and advance pops from the end, so strings are used first in, first
	 * out. Example: queue "A" then "B" gives [B, A], and pop returns "A".
	 */
	private Array pending = new Array(5);
	InputListener tileListener;


	public TileRack(Director director, int visible) {
		tileListener = new LetterSelectListener(this);

		this.director = director;
		this.stage = director.sceneBoard.getStage();

		// The group is added straight to the stage, not under this actor, so tile positions are in
		// stage coordinates and setPosition shifts them by hand.
		stage.addActor(tileGroup);
		resize(1, visible);
	}

	public final void resize(int rows, int columns) {
		/* NB: rows se ne koristi */
		this.columns = columns;
		// rows is ignored and count equals columns, so row is always 0. Example: with 7 columns, i
		// = 3 gives col 3 at x + 225.
		this.count = columns;

		/* New fields */
		tiles.clear();
		tileGroup.clear();

		for (int i = 0; i < count; i++) {
			int row = i / this.columns;
			int col = i % this.columns;

			LetterTile tile = new LetterTile(director, getX(), getY(), row, col);
			
			// Placeholder letter; fillTiles below overwrites it.
			tile.setLetter("*");
			tile.setWidth(75);
			tile.setHeight(74);

			tile.setPosition(getX() + (col * 75), getY() + (row * 74));
			tile.addListener(tileListener);

			tileGroup.addActor(tile);
			tiles.add(tile);
		}
		
		/* Assign letters */
		fillTiles();
	}
	
	/**
	 * Each character goes to the end, the middle or the front with a chance of about one third
	 * each, so the result is a reordering of the same characters. Example: "ab" becomes "ab" if b
	 * is appended and "ba" if b goes to the front.
	 */
	public static String scramble(String input) {
		StringBuilder result = new StringBuilder(input.length());
		double rand;
	
		for (int z : input.toCharArray()) {
			rand = Math.random();
			if (rand < .34) {
				result.append((char)z);
			} else if (rand < .67) {
				result.insert(result.length() / 2, (char)z);
			} else {
				result.insert(0, (char)z);
			}
		}
		return result.toString();
	}

	/**
	 * @return Da li vise nema vidljivih elemenata
	 */
	public final boolean allHidden() {
		for (LetterTile tile : (ArrayList<LetterTile>) tiles) {
			if (tile.isVisible()) return false;
		}
		return true;
    }
    

	/**
	 * Podesi tilove
	 * 
	 * @param letters - String (strlen == tilecount)
	 */
	public final void setLetters(String letters) {
		// The assert runs only with assertions enabled; otherwise a shorter string makes substring
		// throw, and extra characters are ignored.
		assert letters.length() == tiles.size();

		/* Apply letters */
		for (int i = 0; i < tiles.size(); i++) {
            ((LetterTile) tiles.get(i)).setLetter(letters.substring(i, i+1));
		}
	}

	/**
	 * Dodaj u queue
	 */
	public final void queue(String letters, int moves) {
		pending.insert(0, letters);
		// After the insert, this checks that moves is one more than the number of queued strings.
		assert moves == pending.size + 1;
	}


	/**
	 * Popuni plocice izmijesanim rijecima iz rjecnika, ostatak nasumicnim slovima
	 */
	private void fillTiles() {
	    // Tiles 0 to 4 get the 5-letter word and the next 4 tiles get the 4-letter word. Example:
	    // with 10 tiles, tile 9 gets a random letter from the ten-letter string; with 7 tiles,
	    // only the first two letters of the second word are used.
	    String firstWord = director.sceneBoard.getDictionary().randomWord(5);
	    firstWord = scramble(firstWord);
	    String secondWord = director.sceneBoard.getDictionary().randomWord(4);
	    secondWord = scramble(secondWord);
		/* Apply letters */
		int pos = 0;

		String letters = "aeiousmnbt";
		for (LetterTile tile : (ArrayList<LetterTile>) tiles) {
			if (pos < firstWord.length())
				tile.setLetter(firstWord.substring(pos, pos+1));
			else if (pos - firstWord.length() < secondWord.length())
				tile.setLetter(secondWord.substring(pos - firstWord.length(), (pos - firstWord.length()) + 1));
			else
				tile.setLetter(String.valueOf(letters.charAt(MathUtils.random(letters.length()-1))));

			// Shows tiles again after removeSelected hid them.
			tile.setVisible(true);
			pos++;
		}
	}


	/**
	 * Sljedeci potez
	 */
	public final void advance() {
		/* Lower all tiles */
		for (LetterTile tile : (ArrayList<LetterTile>) tiles) {
			tile.lower();
		}

		turns++;

		/* Apply data */
		if (pending.size > 0) {
		    // pop takes the oldest queued string; a string whose length differs from the tile
		    // count breaks setLetters.
		    setLetters((String) pending.pop());

            for (LetterTile tile : (ArrayList<LetterTile>) tiles) {
			    tile.setVisible(true);
		    }
		}
		else {
			/* Just fill */
			fillTiles();
		}
	}


	/**
	 * Pomjera i sve plocice za isti pomak
	 */
	@Override
	public void setPosition(float x, float y) {
		// The old position is read before super.setPosition so that the delta can be applied to
		// every tile.
		float oldX = getX();
		float oldY = getY();

		super.setPosition(x, y);

        for (LetterTile tile : (ArrayList<LetterTile>) tiles) {
            if (tile != null) {
				tile.setPosition(tile.getX() + (x - oldX),
					tile.getY() + (y - oldY));
			}
        }
    }


	/**
	 * @return Odabrano pole
	 */
	public final LetterTile getSelected() {
		return selected;
	}

	/**
	 * Povuci odabranu karticu
	 */
	public final void deselect() {
		if (selected != null) {
			selected.lower();
			selected = null;
		}
	}
	
	/**
	 * Set as selected
	 */
	public final void setSelected(LetterTile card) {
		// card must be non-null. The previous selection is not lowered here; toggleSelect
		// deselects it first.
		selected = card;
		selected.raise();
	}
	
	/**
	 * Ukloni odabranu karticu
	 */
	public final void removeSelected() {
		assert selected != null;
		// Hides the tile, then deselect lowers it and clears the selection.
		selected.setVisible(false);
		deselect();
	}

	/**
	 * @return plocice
	 */
	public final ArrayList<LetterTile> getTiles() {
		// Returns the rack's own list, so changes to it change the rack.
		return this.tiles;
	}

	/**
	 * Toggle selection
	 */
	public final void toggleSelect(LetterTile card) {
		// Tapping the selected tile lowers it; tapping another lowers the old one and raises the
		// new one.
		if (selected == card) {
			deselect();
		}
		else {
			deselect();
			setSelected(card);
		}
	}
	
	/**
	 * Omoguci sve etikete
	 * 
	 * @param enabled Enable
	 */
	public final void setEnabledAll(boolean enabled) {
		Touchable touch = enabled ? Touchable.enabled : Touchable.disabled;
        for (LetterTile tile : (ArrayList<LetterTile>) tiles) {
	        tile.setTouchable(touch);
        }
    }


	/**
	 * Ukloni sa scene
	 */
	public final void removeFromStage() {
		// The group leaves the stage and queued strings are dropped, but the tiles list is kept.
		tileGroup.remove();
		pending.clear();
	}
    

	/**
	 * Pokaze prvu etiketu
	 */
	public final void showFirst() {
		assert 0 < tiles.size();
        ((LetterTile) tiles.get(0)).setVisible(true);
	}


	/**
	 * Sakrij 0-ti element
	 */
	public final void hideFirst() {
		assert 0 < tiles.size();
        ((LetterTile) tiles.get(0)).setVisible(false);
	}

}
