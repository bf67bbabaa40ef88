package com.valretia.nagiq2;

import static org.junit.Assert.assertArrayEquals;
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
        // the rack's word list gives ÁRBOL's letters without the accent
        assertTrue(((ArrayList<?>) solver.wordsByLength.get(5)).contains("arbol"));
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
        // a word beside THA spans its own cells: CAT on the three cells before it, CAT on the three after
        assertArrayEquals(new int[] { 0, 2 }, span(board, "CATTHA", 2, board.getCell(6, 2), board.getCell(7, 2), board.getCell(9, 2), board.getCell(8, 2), null, null));
        assertArrayEquals(new int[] { 1, 3 }, span(board, "THACAT", 5, board.getCell(8, 2), null, null, board.getCell(6, 2), board.getCell(7, 2), board.getCell(9, 2)));
    }

    /** The cells, from the line's first, where the word found through the letter at index starts and ends. */
    private static int[] span(BasicBoard board, String letters, int index, Cell... cells) throws Exception {
        return GameRunner.run(() -> {
            int before = board.model.paths.size();
            board.model.findWordsWithCellList(letters, index, new ArrayList<>(Arrays.asList(cells)), new HintIndex(), new ArrayList<>());
            WordEntry cat = board.model.paths.subList(before, board.model.paths.size()).stream()
                    .filter(p -> p.word.equals("CAT")).findFirst().get();
            return new int[] { cat.startOffset, cat.endOffset };
        });
    }
}
