package com.valretia.nagiq2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.valretia.core.data.Languages;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Checks words the way the board does: findWords over a line of upper-case letters, then hasResult.
 * The dictionaries are internal files, found on the classpath (assets/).
 */
public class BoggleSolverTest {

    @BeforeClass
    public static void setUpFiles() {
        Gdx.files = new LwjglFiles();
    }

    private static boolean isWord(BoggleSolver solver, String letters) {
        HintIndex result = new HintIndex();
        solver.findWords(letters, 0, result);
        return BoggleSolver.hasResult(result);
    }

    @Test
    public void englishAcceptsWordsAndRejectsNonWords() {
        BoggleSolver solver = new BoggleSolver(Languages.ENGLISH);
        assertTrue(isWord(solver, "GROPE"));
        assertFalse(isWord(solver, "GRXQZ"));
        assertTrue(isWord(solver, solver.randomWord(5).toUpperCase()));
        assertTrue(isWord(solver, solver.randomWord(4).toUpperCase()));
    }

    @Test
    public void spanishKeepsAccents() {
        BoggleSolver solver = new BoggleSolver(Languages.SPANISH);
        assertTrue(isWord(solver, "DESTAPE"));
        assertTrue(isWord(solver, "ÁRBOL"));
        assertFalse(isWord(solver, "ARBOL"));
        assertTrue(isWord(solver, "AÑO"));
        assertTrue(isWord(solver, solver.randomWord(5).toUpperCase()));
    }

    @Test
    public void aWordRunsThroughAMultiLetterCellButNeverEndsInsideIt() throws Exception {
        // The last level of world 5 joins column 2 through THA at (8,2); METHANE goes through it,
        // MET would end on its T.
        GameRunner.start();
        BasicBoard board = BoardLevelTest.open("BoardLast", 4, 14);
        ArrayList<String> words = new ArrayList<>();
        HintIndex result = GameRunner.run(() -> {
            Cell tha = board.getCell(8, 2);
            assertEquals("THA", tha.getText());
            HintIndex found = new HintIndex();
            board.model.findWordsWithCellList("METHANE", 2, new ArrayList<>(Arrays.asList(
                    board.getCell(6, 2), board.getCell(7, 2), tha, null, null, board.getCell(9, 2), board.getCell(10, 2))),
                    found, words);
            return found;
        });
        assertTrue(BoggleSolver.hasResult(result));
        assertTrue(words.contains("METHANE"));
        assertFalse(words.contains("MET"));
        assertTrue(isWord(board.model, "MET"));
    }
}
