package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.valretia.core.scenes.IKIStageScreen;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tabela prethodno koriscenih reci
 */
public class UsedWordsPanel {
	/**
	 * Maksimalan broj reci u tabeli
	 */
	protected final int CAPACITY = 20;

	/**
	 * Distinct words in insertion order. CAPACITY is only the starting size, but the pool holds
	 * CAPACITY labels, so words past the 20th get no label.
	 */
	protected Array words = new Array(CAPACITY);

	/**
	 * Slobodne etikete
	 */
	protected final Array pool = new Array(CAPACITY);

	/**
	 * Prikazane etikete
	 */
	protected final Array shown = new Array(CAPACITY);

	/**
	 * Napuni pool kopijama etikete
	 * @param parent ekran na cijoj se sceni etikete prikazuju
	 * @param pips element za kopiranje
	 */
	public UsedWordsPanel(IKIStageScreen parent, Label pips) {
		// Every label is created and put on the stage once, here. After that, labels only move
		// between pool and shown and are never added or removed again.
		for (int i = 0; i < CAPACITY; i++) {
			Label label = (Label) parent.cloneActor(pips);
			label.setY(100f);
			label.setFontScale(0.9f);
			parent.getStage().addActor(label);
			pool.add(label);
		}
	}

	/**
	 * Left edge of the label at idx: a 15 margin plus each earlier label's preferred width and a
	 * 10 gap. For earlier widths 40 and 60 that is 15 + 50 + 70 = 135.
	 */
	private float widthBefore(int idx) {
		float width = 0;
		for (int i = 0; i < idx; i++) {
			final Label pip = (Label) shown.get(i);
			width += pip.getPrefWidth() + 5 + 5;
		}
		width += 15;
		return width;
	}

	/**
	 * @return Da li je table prazna
	 */
	public final boolean isEmpty() {
		if (0 == words.size)
			return true;
		return false;
	}
	
	/**
	 * @return Koliko se reci nalazi u tabeli
	 */
	public final int size() {
		return words.size;
	}
	
	/**
	 * @return ukupna duzina svih rijeci
	 */
	public final int totalLength()	{
		int total = 0;
		for (String key : (Iterable<String>) words) {
			total += key.length();
		}
		return total;
	}
	
	/**
	 * @return broj rijeci duzih od 4 slova
	 */
	public final int countLongWords() {
		int count = 0;
		for (String key : (Iterable<String>) words) {
			if (key.length() > 4)
				count++;
		}
		return count;
	}


    /**
     * Adds a label for the word and keeps shown sorted case-insensitively. Does nothing once the
     * pool is empty.
     */
    private void showWord(String word) {
    	if (0 == pool.size)
    		return;
		/* Find its position in shown */
		int idx, move;
		for (idx = 0; idx < shown.size; idx++) {
			// Stops at the first label that sorts after the word, so a word that compares equal
			// goes after the existing one.
			if (word.compareToIgnoreCase(((Label) shown.get(idx)).getText().toString()) < 0)
				break;
		}
		move = idx;

		/* Take a label from the pool */
		final Label pip = (Label) pool.pop();

		/* Umetni u prikazane */
		if (move >= shown.size)
			shown.add(pip);
		else
			shown.insert(idx, pip);

		/* Podesi tekst */
		pip.setText(word);
		// Width follows the new text so the overflow test in layoutLabels uses the real size.
		pip.setWidth(pip.getPrefWidth());

		/* Postavi i prikazi */
		pip.setX(widthBefore(idx));
		pip.addAction(Actions.sequence(Actions.show(), Actions.fadeIn(0.500f)));
	}

    /**
     * Postavi reci i osvjezi etikete
     */
    public final void setWords(ArrayList strings) {
	    /* Load saved data into array */
	    words.clear();
	    // Duplicates are dropped, compared with equals rather than identity.
	    for (String word : (ArrayList<String>) strings) {
	        if (!words.contains(word, false))
		        words.add(word);
	    }

	    /* Determine root words, divide pips */
	    Array roots = new Array(CAPACITY);
	    Array stales = new Array(CAPACITY);

	    // Labels whose text is no longer a word fade out and go back to the pool. Labels that
	    // still match are kept as they are, so they do not fade in again.
	    for (Iterator it = shown.iterator(); it.hasNext(); ) {
	        Label pip = (Label) it.next();
	        if (!words.contains(pip.getText().toString(), false)) {
		        assert shown.contains(pip, true);
		
		        /* Just shut it down for now, and schedule it to be
		         * moved to pool */
                pip.clearActions();
		        pip.addAction(Actions.sequence(Actions.fadeOut(0.100f), Actions.hide()));
		
		        stales.add(pip);
	        }
	        else
		        roots.add((pip.getText().toString()));
	    }

	    /* Squelch stale pips */
	    for (Iterator it = stales.iterator(); it.hasNext(); ) {
		    // Removal happens in a second loop so shown is not changed while it is being iterated.
		    Label pip = (Label) it.next();
		    shown.removeValue(pip, true);
		    pool.add(pip);
	    }

	    /* Now create new pips */
	    for (String word : (Iterable<String>) words) {
		    // Only words that have no label yet get a new one.
		    if (!roots.contains(word, false))
			    showWord(word);
	    }

	    /* Reorder all pips */
	    layoutLabels();
    }
    
    /**
     * Labels whose right edge would pass 700 are hidden. The first of them is reused as the "N
     * more" marker at the leftmost overflow position.
     */
    private void layoutLabels() {
	    int more = 0;
	    // 3000 means no overflow yet. It drops to the smallest left edge among the overflowing
	    // labels.
	    float moreWidth = 3000;
	    Label overLeft = null;

	    /* See which words get moved around */
	    for (Iterator it = shown.iterator(); it.hasNext(); ) {
		    Label pip = (Label) it.next();
		    int idx = shown.indexOf(pip, true);
		
		    float x = pip.getX();
		    float td = widthBefore(idx);
		
		    pip.clearActions();
		
		    // With td 650 and width 80 the right edge is 730 > 700, so this label is counted as
		    // overflow.
		    if (td + pip.getWidth() > 700) {
			    more++;
			    if (overLeft == null)
				    overLeft = pip;
			
			    if (td < moreWidth)
				    moreWidth = td;
			
			    pip.setVisible(false);
		    }
		    else {
			    pip.addAction(Actions.sequence(
				    Actions.alpha(1.000f),
				    Actions.show(),
				    Actions.moveBy(td - x, 0.0f, 0.300f)));
		    }
	    }
	
	    /* If words overflow, the first overflowing label shows "N more",
	       unless it is the only one and still fits before 817. */
	    if (more > 0) {
		    assert overLeft != null;

		    float x = overLeft.getX();
	        // A single overflowing label that ends before 817 keeps its word. Otherwise its text
	        // becomes, for example, "3 more". That text matches no word, so the next setWords
	        // recycles the label.
	        if (!(more == 1 && (moreWidth+overLeft.getWidth()) < 817))
	        {
                overLeft.setText(more+" more");
                overLeft.setWidth(overLeft.getPrefWidth());
            }

		    overLeft.addAction(Actions.sequence(
			    Actions.alpha(1.000f),
			    Actions.show(),
			    Actions.moveBy(moreWidth - x, 0.0f, 0.300f)));
	    }
    }


	/**
	 * Sakrij sve etikete
	 */
	public final void hideAll() {
		// Every shown label returns to the pool hidden, with its actions stopped, so no fade still
		// running can show it again.
		words.clear();

		/* Force them to pool */
		for (Iterator it = shown.iterator(); it.hasNext(); ) {
			Label pip = (Label) it.next();
			pool.add(pip);
		}

		shown.clear();

		/* Disable pool actions */
		for (Iterator it = pool.iterator(); it.hasNext(); ) {
			Label pip = (Label) it.next();
			pip.clearActions();
			pip.setVisible(false);
		}
	}

	/**
	 * @param word trazena rijec
	 * @return Da li se rijec nalazi u tabeli
	 */
	public final boolean hasWord(String word) {
		return words.contains(word, false);
	}

}
