/*
 * Builds the preset boards for each board kind from a kind and a layout number. createBoard
 * dispatches on the BoardType. Basic layouts are built inline, while shaped, bugs, colored and
 * multiple layouts each go to their own private builder, which returns its board subclass through
 * the BasicBoard return type. Every preset follows the same order: construct the board with the
 * shared Director and two size arguments, attach the Director's callback, hide borders, then block
 * or clear cells and place letters. placeCell shows the one fully revealed start cell and puts it
 * in the colorer's existing group, while placeHiddenCell gives each further letter a new group of
 * its own. A layout number with no matching case leaves the board null, so the caller receives
 * null.
 */
package com.valretia.nagiq2;

import java.util.EnumSet;

/**
 * Holds no state but the Director, and every call builds a new board object with new, so two calls
 * with the same arguments return two separate boards.
 */
public class BoardFactory implements BoardProvider {
	/**
	 * Package-visible and not final, so each createBoard call uses whatever Director is stored at
	 * that moment, both as the board constructor argument and as the source of the callback.
	 */
	Director director;

	/**
	 * Stores the Director without checking it; every preset calls director.getCallback(), so a
	 * null Director cannot build any preset.
	 */
	public BoardFactory(Director director) {
		this.director = director;
	}

	/**
	 * Builds the preset board with the given number for the given board type.
	 * */
	
	@Override
	public final BasicBoard createBoard(BoardType type, int generalBoardNumber) {
		// A null type throws NullPointerException here, as any switch on an enum does, before any
		// board is built; only the BASIC branch builds inline, and each other branch returns its
		// builder's result directly.
		switch (type){
		// Basic layouts 0 to 14 are plain BasicBoard grids that never call setBlocked; some of
		// them clear neighbours instead.
		case BASIC:
			// Starts as null so that a number matching no case below returns null.
			BasicBoard board = null;
			// Used only by the assertion in each case; the method returns the board, not this
			// cell.
			Cell start;
			// There is no default branch, so any number outside 0 to 14 leaves board null.
			switch (generalBoardNumber){
			case 0:
				// The two size arguments bound the coordinates later given to getCell: here they
				// are 4 and 6, and the cells used are (0, 2) and (1, 4), each index below its
				// bound.
				board = new BasicBoard(director, 4, 6);
				// The callback is fetched from the Director again for each board built, in every
				// preset, before any cell is placed.
				board.setCallback(director.getCallback());
				// Every preset in this file hides borders right after setting the callback.
				board.hideBorders();
				// Only layout 0 calls showLetters, once with the value 1 and once with 2.
				board.showLetters("ASECV",1);
				board.showLetters("OAI",2);
				// Layout 0 is also the only one that makes this static call, which disables the
				// NEWDECK actor; the board is not passed to it.
				DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.NEWDECK));
				// The start letter is revealed in full and joins the colorer's existing group,
				// unlike the hidden letters placed after it.
				start = placeCell(board.cellColorer, "R", board.getCell(0, 2));
				// placeCell returns null only when getCell gave null, so this checks the start
				// coordinate; it runs only with assertions enabled, and otherwise a null start
				// passes silently.
				assert start != null;
				// A target letter whose reveal is started but not completed, placed in a new group
				// of its own.
				placeHiddenCell(board.cellColorer, "A", board.getCell(1, 4));
				break;
			case 1:
				// Layouts 1 to 3 share an 8 by 8 grid and differ only in where the start and the
				// single hidden letter sit.
				board = new BasicBoard(director, 8, 8);
				board.setCallback(director.getCallback());
				board.hideBorders();
				start = placeCell(board.cellColorer, "S", board.getCell(5, 2));
				assert start != null;
				placeHiddenCell(board.cellColorer, "E", board.getCell(2, 6));
				break;
			case 2:
				board = new BasicBoard(director, 8,8);
				board.setCallback(director.getCallback());
				board.hideBorders();
				start = placeCell(board.cellColorer, "M", board.getCell(2, 2));
				assert start != null;
				placeHiddenCell(board.cellColorer, "A", board.getCell(5, 5));
				break;
			case 3:
				board = new BasicBoard(director, 8,  8);
				board.setCallback(director.getCallback());
				board.hideBorders();
				start = placeCell(board.cellColorer, "Ñ", board.getCell(2, 6));
				assert start != null;
				placeHiddenCell(board.cellColorer, "N", board.getCell(5, 0));
				break;
			case 4:
				// A 4 by 11 grid; the hidden cells (3, 0) and (2, 9) keep their first index below
				// 4 and their second below 11.
				board = new BasicBoard(director,  4, 11);
				board.setCallback(director.getCallback());
				board.hideBorders();
				start = placeCell(board.cellColorer, "R", board.getCell(0, 4));
				assert start != null;
				// From here on several layouts place more than one hidden letter; each call makes
				// its own group, so none of them shares the start's group.
				placeHiddenCell(board.cellColorer, "U", board.getCell(3, 0));
				placeHiddenCell(board.cellColorer, "S", board.getCell(2, 9));
				break;
			case 5:
				board = new BasicBoard(director,  3, 8);
				board.setCallback(director.getCallback());
				board.hideBorders();
				start = placeCell(board.cellColorer, "A", board.getCell(1, 1));
				assert start != null;
				placeHiddenCell(board.cellColorer, "T", board.getCell(1, 4));
				placeHiddenCell(board.cellColorer, "P", board.getCell(1, 6));
				break;
			case 6:
				board = new BasicBoard(director,  9, 9);
				board.setCallback(director.getCallback());
				board.hideBorders();
				start = placeCell(board.cellColorer, "A", board.getCell(4, 0));
				assert start != null;
				placeHiddenCell(board.cellColorer, "N", board.getCell(0, 8));
				placeHiddenCell(board.cellColorer, "F", board.getCell(8, 4));
				break;
			case 7:
				board = new BasicBoard(director,  9, 9);
				board.setCallback(director.getCallback());
				board.hideBorders();
				// The corners (0, 8) and (8, 0) and the centre (4, 4) get hidden letters, while
				// the fourth corner (8, 8) gets none.
				start = placeCell(board.cellColorer, "R", board.getCell(0, 0));
				assert start != null;
				placeHiddenCell(board.cellColorer, "T", board.getCell(0, 8));
				placeHiddenCell(board.cellColorer, "U", board.getCell(4, 4));
				placeHiddenCell(board.cellColorer, "V", board.getCell(8, 0));
				break;
			case 8:
				board = new BasicBoard(director,  9, 7);
				board.setCallback(director.getCallback());
				board.hideBorders();
				start = placeCell(board.cellColorer, "V", board.getCell(1, 1));
				assert start != null;
				placeHiddenCell(board.cellColorer, "M", board.getCell(4, 1));
				placeHiddenCell(board.cellColorer, "A", board.getCell(7, 1));
				break;
			case 9:
				board = new BasicBoard(director, 11, 11);
				board.setCallback(director.getCallback());
				board.hideBorders();
				start = placeCell(board.cellColorer, "A", board.getCell(0, 0));
				assert start != null;
				placeHiddenCell(board.cellColorer, "D", board.getCell(0, 10));
				placeHiddenCell(board.cellColorer, "J", board.getCell(5, 5));
				placeHiddenCell(board.cellColorer, "E", board.getCell(9, 1));
				placeHiddenCell(board.cellColorer, "O", board.getCell(9, 9));
				// Clears neighbours for second indices 3 to 7 at first indices 0 to 2 and 8 to 10,
				// which is 5 times 6, or 30 calls. The start (0, 0) and the hidden letters at (0,
				// 10), (5, 5), (9, 1) and (9, 9) all lie outside that band.
				for (int k=3; k<8; k++) {
					board.clearNeighbours(0, k);
					board.clearNeighbours(1, k);
					board.clearNeighbours(2, k);
					board.clearNeighbours(10, k);
					board.clearNeighbours(9, k);
					board.clearNeighbours(8, k);
				}
				break;
			case 10:
				board = new BasicBoard(director,  9, 9);
				board.setCallback(director.getCallback());
				board.hideBorders();
				start = placeCell(board.cellColorer, "V", board.getCell(0, 0));
				assert start != null;
				placeHiddenCell(board.cellColorer, "A", board.getCell(5, 6));
				placeHiddenCell(board.cellColorer, "T", board.getCell(7, 1));
				// Runs k over second indices 3 to 8, six passes of six calls each.
				for (int k=3; k<9; k++) {
					board.clearNeighbours(0, k);
					board.clearNeighbours(1, k);
					board.clearNeighbours(2, k);
					board.clearNeighbours(10, k);
					board.clearNeighbours(9, k);
					board.clearNeighbours(8, k);
				}
				break;
			case 11:
				board = new BasicBoard(director,  8, 8);
				board.setCallback(director.getCallback());
				board.hideBorders();
				// The start and both hidden cells use the same letter N; they stay apart because
				// each hidden N gets its own group.
				start = placeCell(board.cellColorer, "N", board.getCell(7, 7));
				assert start != null;
				placeHiddenCell(board.cellColorer, "N", board.getCell(0, 0));
				placeHiddenCell(board.cellColorer, "N", board.getCell(3, 3));
				break;
			case 12:
				// Layouts 12 and 14 use a 5 by 5 grid with one hidden letter, and layout 12 reuses
				// the start letter A for it.
				board =new BasicBoard(director, 5, 5);
				board.setCallback(director.getCallback());
				board.hideBorders();
				start = placeCell(board.cellColorer, "A", board.getCell(0, 2));
				assert start != null;
				placeHiddenCell(board.cellColorer, "A", board.getCell(4, 3));
				break;
			case 13:
				board =new BasicBoard(director, 5, 9);
				board.setCallback(director.getCallback());
				board.hideBorders();
				// The hidden E cells at (0, 6) and (4, 6) mirror each other across first index 2,
				// where the start Y sits at (2, 1).
				start = placeCell(board.cellColorer, "Y", board.getCell(2, 1));
				assert start != null;
				placeHiddenCell(board.cellColorer, "E", board.getCell(0, 6));
				placeHiddenCell(board.cellColorer, "E", board.getCell(4, 6));
				break;
			case 14:
				board =new BasicBoard(director, 5, 5);
				board.setCallback(director.getCallback());
				board.hideBorders();
				start = placeCell(board.cellColorer, "R", board.getCell(4, 0));
				assert start != null;
				placeHiddenCell(board.cellColorer, "Z", board.getCell(0, 3));
				break;
			}
			// Reached after any basic layout, and board is still null when the number matched no
			// case.
			return board;
		// Each remaining kind passes the number to its own builder and returns that result
		// unchanged, null included.
		case SHAPED:
			return shapedBoard(generalBoardNumber);
		case BUGS:
			return bugsBoard(generalBoardNumber);
		case COLORED:
			return coloredBoard(generalBoardNumber);
		case MULTIPLE:
			return multipleBoard(generalBoardNumber);
		}
		// Runs only when the type matches none of the five cases; with assertions enabled this
		// throws AssertionError, and otherwise the method returns null.
		assert (false);
		return null;
	}

	/**
	 * Makes the fully shown start cell: reveal, startReveal and completeReveal run in that order,
	 * then the cell joins the group the colorer already holds. A null place returns null at once,
	 * which the callers' assertions catch. Both helpers pass null as reveal's second argument, and
	 * the letter may be several characters, such as "EN" in the multiple layouts.
	 */
	private static Cell placeCell(CellColorer cellColorer, String letter, Cell place) {
		if (place==null) return null;
		place.reveal(letter, null);
		place.startReveal();
		place.completeReveal();
		cellColorer.getGroup().addCell(place);
		return place;
	}

	/**
	 * Sets up a target letter: reveal and startReveal run but completeReveal does not, and the
	 * cell goes into a new CellGroup added to the colorer, so each call adds exactly one group. A
	 * null place returns null and adds nothing.
	 */
	private static Cell placeHiddenCell(CellColorer cellColorer, String letter,	Cell place) {
		if (place==null) return null;
		// Checked only when assertions are enabled: the cell must be visible, not loaded and not
		// selected; placeCell makes no such checks.
		assert(place.isVisible());
		assert(!place.isLoaded());
		assert(!place.isSelected());
		place.reveal(letter, null);
		place.startReveal();
		// A new group for each call keeps this cell apart from the start's group and from other
		// hidden cells, even when they share a letter.
		CellGroup group = new CellGroup();
		group.addCell(place);
		cellColorer.addGroup(group);
		return place;
	}
	/**
	 * Builds shaped layouts 0 to 14 on ShapedBoard grids. Unlike the bugs and colored builders,
	 * every case here blocks cells after placing the start, and any other number returns null.
	 */
	private BasicBoard shapedBoard(int shapedBoardNumber) {
		ShapedBoard b = null;
		Cell start;
		switch (shapedBoardNumber) {
		case 0:
			b = new ShapedBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer, "A", b.getCell(1, 1));
			assert start != null;
			// Every shaped layout blocks at least one cell with setBlocked.
			b.setBlocked(1, 9);
			placeHiddenCell(b.cellColorer, "A", b.getCell(9, 1));   
			placeHiddenCell(b.cellColorer, "A", b.getCell(5, 10));
			// Clears first indices 2 to 8 by second indices 0 to 6, a 7 by 7 block of 49 cells;
			// the start (1, 1) and the hidden cells (9, 1) and (5, 10) lie outside it.
			for (int k=0; k<7; k++) {
				b.clearNeighbours(2, k);
				b.clearNeighbours(3, k);
				b.clearNeighbours(4, k);
				b.clearNeighbours(5, k);
				b.clearNeighbours(6, k);
				b.clearNeighbours(7, k);
				b.clearNeighbours(8, k);
			}
			break;
		case 1:
			b = new ShapedBoard(director, 9, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer, "U", b.getCell(0, 0));
			assert start != null;
			b.setBlocked(6, 8);
			placeHiddenCell(b.cellColorer, "I", b.getCell(0, 8));   
			placeHiddenCell(b.cellColorer, "E", b.getCell(5, 5));
			placeHiddenCell(b.cellColorer, "H", b.getCell(8, 0));
			// Clears only cells with k < m within first indices 0 to 6 and second 0 to 7, which is
			// 7 + 6 + 5 + 4 + 3 + 2 + 1 = 28 cells. The start (0, 0) and the hidden cells (5, 5)
			// and (8, 0) are not in that set, and (0, 8) is beyond the loop because m stops at 7.
			for (int k=0; k<7; k++) {
				for (int m=0; m<8; m++) {
					if (k < m) b.clearNeighbours(k, m);
				}
			}
			break;
		case 2:
			b = new ShapedBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer, "N", b.getCell(5, 5));
			assert start != null;
			b.setBlocked(6, 8);
			b.setBlocked(6, 0);
			placeHiddenCell(b.cellColorer, "B", b.getCell(9, 1));   
			placeHiddenCell(b.cellColorer, "S", b.getCell(1, 9));
			// Two bands of 28 cells each: first indices 0 to 3 with second 0 to 6, then first 7 to
			// 10 with second 4 to 10. The hidden S at (1, 9) and B at (9, 1) sit just beyond each
			// band's second-index range.
			for (int k=0; k<7; k++) {
				b.clearNeighbours(0, k);
				b.clearNeighbours(1, k);
				b.clearNeighbours(2, k);
				b.clearNeighbours(3, k);
			}
			for (int k=4; k<11; k++) {
				b.clearNeighbours(10, k);
				b.clearNeighbours(9, k);
				b.clearNeighbours(8, k);
				b.clearNeighbours(7, k);
			}
			break;
		case 3:
			b = new ShapedBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer, "R", b.getCell(0, 3));
			assert start != null;
			b.setBlocked(9, 9);
			placeHiddenCell(b.cellColorer, "I", b.getCell(5, 10));   
			placeHiddenCell(b.cellColorer, "A", b.getCell(10, 0));
			// 28 calls over first indices 1 to 4 and second 0 to 6, then 12 more over first 6 to 9
			// and second 4 to 6; first indices 0, 5 and 10, where the letters sit, are untouched.
			for (int k=0; k<7; k++) {
				b.clearNeighbours(1, k);
				b.clearNeighbours(2, k);
				b.clearNeighbours(3, k);
				b.clearNeighbours(4, k);
			}
			for (int k=4; k<7; k++) {
				b.clearNeighbours(6, k);
				b.clearNeighbours(7, k);
				b.clearNeighbours(8, k);
				b.clearNeighbours(9, k);
			}
			break;
		case 4:
			b = new ShapedBoard(director, 11, 7);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer, "H", b.getCell(1, 0));
			assert start != null;
			b.setBlocked(5, 0);
			placeHiddenCell(b.cellColorer, "A", b.getCell(10, 3));   
			placeHiddenCell(b.cellColorer, "U", b.getCell(1, 6));
			// On this 11 by 7 grid, clears second indices 2 to 4 for first indices 0 to 7, 24
			// cells, which leaves out the start (1, 0), U at (1, 6) and A at (10, 3).
			for (int k=2; k<5; k++) {
				b.clearNeighbours(0, k);
				b.clearNeighbours(1, k);
				b.clearNeighbours(2, k);
				b.clearNeighbours(3, k);
				b.clearNeighbours(4, k);
				b.clearNeighbours(5, k);
				b.clearNeighbours(6, k);
				b.clearNeighbours(7, k);
			}
			break;
		case 5:
			b = new ShapedBoard(director, 9, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer, "M", b.getCell(0, 0));
			assert start != null;
			b.setBlocked(8, 8);
			placeHiddenCell(b.cellColorer, "B", b.getCell(4, 8));   
			placeHiddenCell(b.cellColorer, "R", b.getCell(8, 0));
			// Clears first indices 1 to 7 by second 2 to 6, 35 cells; the letters at (0, 0), (4,
			// 8) and (8, 0) fall outside.
			for (int k=2; k<7; k++) {
				b.clearNeighbours(1, k);
				b.clearNeighbours(2, k);
				b.clearNeighbours(3, k);
				b.clearNeighbours(4, k);
				b.clearNeighbours(5, k);
				b.clearNeighbours(6, k);
				b.clearNeighbours(7, k);
			}
			break;
		case 6:
			// This layout clears nothing; one blocked cell is all that shapes the 4 by 11 grid.
			b = new ShapedBoard(director, 4, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer, "A", b.getCell(0, 0));
			assert start != null;
			b.setBlocked(0, 8);
			placeHiddenCell(b.cellColorer, "Q", b.getCell(1, 5));   
			placeHiddenCell(b.cellColorer, "S", b.getCell(0, 10));
			break;
		case 7:
			b = new ShapedBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Six hidden letters ring the edges, three in corners and three at edge midpoints,
			// with the start in the fourth corner.
			start = placeCell(b.cellColorer, "A", b.getCell(0, 0));
			assert start != null;
			b.setBlocked(0, 2);
			b.setBlocked(8, 10);
			placeHiddenCell(b.cellColorer, "C", b.getCell(0, 5));   
			placeHiddenCell(b.cellColorer, "Y", b.getCell(0, 10));
			placeHiddenCell(b.cellColorer, "P", b.getCell(5, 0));
			placeHiddenCell(b.cellColorer, "E", b.getCell(10, 0));
			placeHiddenCell(b.cellColorer, "O", b.getCell(10, 5));
			placeHiddenCell(b.cellColorer, "L", b.getCell(10, 10));
			// Clears first indices 1 to 9 by second 2 to 8, 63 cells, an inner area that holds
			// none of the edge letters.
			for (int k=2; k<9; k++) {
				b.clearNeighbours(1, k);
				b.clearNeighbours(2, k);
				b.clearNeighbours(3, k);
				b.clearNeighbours(4, k);
				b.clearNeighbours(5, k);
				b.clearNeighbours(6, k);
				b.clearNeighbours(7, k);
				b.clearNeighbours(8, k);
				b.clearNeighbours(9, k);
			}
			break;
		case 8:
			b = new ShapedBoard(director, 9, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// The start S at (1, 3) sits before the cleared area, which begins at first index 3.
			start = placeCell(b.cellColorer, "S", b.getCell(1, 3));
			assert start != null;
			b.setBlocked(0, 2);
			b.setBlocked(8, 1);
			placeHiddenCell(b.cellColorer, "D", b.getCell(0, 8));   
			placeHiddenCell(b.cellColorer, "R", b.getCell(7, 0));
			for (int k=2; k<9; k++) {
				b.clearNeighbours(3, k);
				b.clearNeighbours(4, k);
				b.clearNeighbours(5, k);
				b.clearNeighbours(6, k);
				b.clearNeighbours(7, k);
				b.clearNeighbours(8, k);
				b.clearNeighbours(9, k);
			}
			break;
		case 9:
			b = new ShapedBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer, "G", b.getCell(0, 0));
			assert start != null;
			b.setBlocked(0, 5);
			b.setBlocked(7, 10);
			placeHiddenCell(b.cellColorer, "F", b.getCell(0, 10));   
			placeHiddenCell(b.cellColorer, "R", b.getCell(5, 5));
			placeHiddenCell(b.cellColorer, "D", b.getCell(10, 0));
			placeHiddenCell(b.cellColorer, "D", b.getCell(10, 10));
			// Clears second indices 2 to 8 at first indices 1 to 4 and 6 to 9, skipping first
			// index 5, which holds the hidden R at (5, 5).
			for (int k=2; k<9; k++) {
				b.clearNeighbours(1, k);
				b.clearNeighbours(2, k);
				b.clearNeighbours(3, k);
				b.clearNeighbours(4, k);
				b.clearNeighbours(6, k);
				b.clearNeighbours(7, k);
				b.clearNeighbours(8, k);
				b.clearNeighbours(9, k);
			}
			break;
		case 10:
			b = new ShapedBoard(director, 5, 12);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// The start and the only hidden letter sit at opposite ends, M at (0, 10) and O at (4,
			// 0), with the far corners (0, 0) and (4, 11) blocked.
			start = placeCell(b.cellColorer, "M", b.getCell(0, 10));
			assert start != null;
			b.setBlocked(0, 0);
			b.setBlocked(4, 11);
			placeHiddenCell(b.cellColorer, "O", b.getCell(4, 0));   
			for (int k=2; k<10; k++) {
				b.clearNeighbours(1, k);
				b.clearNeighbours(2, k);
				b.clearNeighbours(3, k);
				b.clearNeighbours(4, k);
				b.clearNeighbours(6, k);
				b.clearNeighbours(7, k);
				b.clearNeighbours(8, k);
				b.clearNeighbours(9, k);
			}
			break;
		case 11:
			b = new ShapedBoard(director, 7, 7);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer, "L", b.getCell(1, 3));
			assert start != null;
			b.setBlocked(0, 6);
			b.setBlocked(6, 6);
			placeHiddenCell(b.cellColorer, "U", b.getCell(4, 0));   
			// Clears the diagonal cells (0, 0) to (5, 5) in six calls; (6, 6) is blocked instead,
			// and the start (1, 3) is off the diagonal.
			for (int k=0; k<6; k++) {
				b.clearNeighbours(k, k);
			}
			break;
		case 12:
			b = new ShapedBoard(director, 7, 14);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer, "C", b.getCell(0, 2));
			assert start != null;
			// Four blocked cells at second index 6, first indices 0, 2, 3 and 6, form a partial
			// wall across the middle of the 14-wide grid.
			b.setBlocked(0, 6);
			b.setBlocked(6, 6);
			b.setBlocked(3, 6);
			b.setBlocked(2, 6);
			placeHiddenCell(b.cellColorer, "A", b.getCell(0, 12));   
			placeHiddenCell(b.cellColorer, "R", b.getCell(5, 0));   
			placeHiddenCell(b.cellColorer, "E", b.getCell(4, 13));   
			// Each pass clears (1, k) and (4, k + 1), so first index 1 gets second indices 0 to 10
			// and first index 4 gets 1 to 11; the hidden A at (0, 12), R at (5, 0) and E at (4,
			// 13) stay outside.
			for (int k=0; k<11; k++) {
				b.clearNeighbours(1, k);
				b.clearNeighbours(4, k+1);
			}
			break;
		case 13:
			b = new ShapedBoard(director, 10, 5);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer, "O", b.getCell(9, 4));
			assert start != null;
			b.setBlocked(0, 4);
			b.setBlocked(6, 1);
			placeHiddenCell(b.cellColorer, "O", b.getCell(0, 0));   
			placeHiddenCell(b.cellColorer, "A", b.getCell(3, 0));   
			placeHiddenCell(b.cellColorer, "A", b.getCell(5, 4));   
			placeHiddenCell(b.cellColorer, "A", b.getCell(7, 0));   
			// Five single clears alternate between second index 0 and 4 as the first index rises
			// by 2: (1, 0), (3, 4), (5, 0), (7, 4), (9, 0).
			b.clearNeighbours(1, 0);
			b.clearNeighbours(3, 4);
			b.clearNeighbours(5, 0);
			b.clearNeighbours(7, 4);
			b.clearNeighbours(9, 0);
			break;
		case 14:
			b = new ShapedBoard(director, 9, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer, "A", b.getCell(0, 4));
			assert start != null;
			// Eleven blocked cells form a central figure: the plus shape through (4, 4) made of
			// the 3 by 3 block there minus its four corners, plus bars at second indices 2 and 6
			// over first indices 3 to 5.
			b.setBlocked(5, 6);
			b.setBlocked(4, 6);
			b.setBlocked(3, 6);   
			b.setBlocked(3, 2);
			b.setBlocked(4, 2);
			b.setBlocked(5, 2);
			b.setBlocked(5, 4);
			b.setBlocked(3, 4);
			b.setBlocked(4, 5);
			b.setBlocked(4, 3);
			b.setBlocked(4, 4);
			placeHiddenCell(b.cellColorer, "E", b.getCell(0, 0));   
			placeHiddenCell(b.cellColorer, "I", b.getCell(0, 8));   
			placeHiddenCell(b.cellColorer, "O", b.getCell(8, 8));   
			placeHiddenCell(b.cellColorer, "U", b.getCell(8, 0));   
			// Clears the four unblocked corners of that 3 by 3 block, then (1, 1), (1, 7), (7, 1)
			// and (7, 7), each one diagonal step in from a lettered corner.
			b.clearNeighbours(3, 3);
			b.clearNeighbours(5, 3);
			b.clearNeighbours(3, 5);
			b.clearNeighbours(5, 5);
			b.clearNeighbours(1, 1);
			b.clearNeighbours(1, 7);
			b.clearNeighbours(7, 1);
			b.clearNeighbours(7, 7);
			break;
		}
		return b;
	}
	/**
	 * Builds bugs layouts 0 to 14 on BugsBoard grids; every case blocks its cells before placing
	 * letters, and any other number returns null.
	 */
	private BasicBoard bugsBoard(int bugsBoardNumber) {
		BugsBoard b = null;
		Cell start;
		switch (bugsBoardNumber) {
		case 0:
			b = new BugsBoard(director, 9, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// A single blocked centre cell, with the start at (1, 1) and the target at (7, 7) on
			// opposite sides of it along the diagonal.
			b.setBlocked(4, 4);
			start = placeCell(b.cellColorer, "A", b.getCell(1, 1));
			assert start != null;
			placeHiddenCell(b.cellColorer, "T", b.getCell(7, 7));
			break;
		case 1:
			b = new BugsBoard(director, 9, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(4, 1);
			start = placeCell(b.cellColorer, "E", b.getCell(0, 0));
			assert start != null;
			placeHiddenCell(b.cellColorer, "G", b.getCell(7, 8));
			placeHiddenCell(b.cellColorer, "C", b.getCell(1, 4));
			break;
		case 2:
			b = new BugsBoard(director, 9, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(4, 4);
			start = placeCell(b.cellColorer, "P", b.getCell(0, 0));
			assert start != null;
			placeHiddenCell(b.cellColorer, "D", b.getCell(0, 8));   
			placeHiddenCell(b.cellColorer, "Q", b.getCell(8, 3));   
			placeHiddenCell(b.cellColorer, "N", b.getCell(8, 8));   
			break;
		case 3:
			b = new BugsBoard(director, 9, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(1, 7);
			b.setBlocked(4, 1);
			start = placeCell(b.cellColorer, "M", b.getCell(0, 0));
			assert start != null;
			placeHiddenCell(b.cellColorer, "M", b.getCell(4, 4));   
			placeHiddenCell(b.cellColorer, "N", b.getCell(8, 8));   
			break;
		case 4:
			b = new BugsBoard(director, 9, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(1, 1);
			b.setBlocked(7, 7);
			start = placeCell(b.cellColorer, "T", b.getCell(0, 8));
			assert start != null;
			placeHiddenCell(b.cellColorer, "F", b.getCell(8, 0));   
			break;
		case 5:
			b = new BugsBoard(director, 9, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(3, 1);
			b.setBlocked(7, 5);
			start = placeCell(b.cellColorer, "U", b.getCell(0, 0));
			assert start != null;
			placeHiddenCell(b.cellColorer, "A", b.getCell(8, 0));   
			// Clears first indices 0 to 4 by second 4 to 8, 25 cells; the start (0, 0), the hidden
			// A (8, 0) and the blocked cells (3, 1) and (7, 5) all lie outside.
			for (int k=4; k<9; k++) {
				b.clearNeighbours(0, k);
				b.clearNeighbours(1, k);
				b.clearNeighbours(2, k);
				b.clearNeighbours(3, k);
				b.clearNeighbours(4, k);
			}
			break;
		case 6:
			b = new BugsBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(5, 5);
			start = placeCell(b.cellColorer, "Q", b.getCell(1, 1));
			assert start != null;
			placeHiddenCell(b.cellColorer, "D", b.getCell(10, 5));   
			placeHiddenCell(b.cellColorer, "T", b.getCell(1, 9));   
			break;
		case 7:
			b = new BugsBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(2, 2);
			b.setBlocked(9, 9);
			start = placeCell(b.cellColorer, "R", b.getCell(0, 0));
			assert start != null;
			// Three hidden R cells share the start's letter; the one at (1, 1) is a diagonal step
			// from the start, yet each still gets its own group.
			placeHiddenCell(b.cellColorer, "R", b.getCell(1, 1));
			placeHiddenCell(b.cellColorer, "R", b.getCell(5, 5));
			placeHiddenCell(b.cellColorer, "R", b.getCell(6, 6));
			break;
		case 8:
			b = new BugsBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(1, 9);
			b.setBlocked(9, 9);
			start = placeCell(b.cellColorer, "C", b.getCell(0, 0));
			assert start != null;
			// Four of the five hidden letters lie at second index 0, at first indices 2, 5, 8 and
			// 10, along the same line as the start at (0, 0).
			placeHiddenCell(b.cellColorer, "K", b.getCell(2, 0));
			placeHiddenCell(b.cellColorer, "L", b.getCell(5, 0));
			placeHiddenCell(b.cellColorer, "V", b.getCell(8, 0));
			placeHiddenCell(b.cellColorer, "O", b.getCell(5, 7));
			placeHiddenCell(b.cellColorer, "J", b.getCell(10, 0));
			break;
		case 9:
			b = new BugsBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(1, 1);
			b.setBlocked(1, 9);
			b.setBlocked(9, 5);
			// The start is in the centre and the four hidden letters are in the four corners of
			// the 11 by 11 grid.
			start = placeCell(b.cellColorer, "Z", b.getCell(5, 5));
			assert start != null;
			placeHiddenCell(b.cellColorer, "A", b.getCell(0, 0));
			placeHiddenCell(b.cellColorer, "B", b.getCell(0, 10));
			placeHiddenCell(b.cellColorer, "C", b.getCell(10, 0));
			placeHiddenCell(b.cellColorer, "R", b.getCell(10, 10));
			break;
		case 10:
			b = new BugsBoard(director, 7, 7);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(3, 3);
			b.setBlocked(5, 5);
			// The start (4, 4) sits between the blocked cells (3, 3) and (5, 5) on the main
			// diagonal, with the target (0, 0) beyond (3, 3).
			start = placeCell(b.cellColorer, "P", b.getCell(4, 4));
			assert start != null;
			placeHiddenCell(b.cellColorer, "A", b.getCell(0, 0));   
			break;
		case 11:
			b = new BugsBoard(director, 8, 8);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(3, 3);
			b.setBlocked(5, 5);
			start = placeCell(b.cellColorer, "F", b.getCell(4, 7));
			assert start != null;
			placeHiddenCell(b.cellColorer, "E", b.getCell(0, 0));   
			placeHiddenCell(b.cellColorer, "E", b.getCell(7, 0));   
			break;
		case 12:
			b = new BugsBoard(director, 9, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(7, 4);
			b.setBlocked(1, 6);
			b.setBlocked(5, 2);
			start = placeCell(b.cellColorer, "S", b.getCell(4, 7));
			assert start != null;
			placeHiddenCell(b.cellColorer, "A", b.getCell(0, 0));   
			break;
		case 13:
			b = new BugsBoard(director, 7, 7);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(5, 5);
			start = placeCell(b.cellColorer, "H", b.getCell(0, 0));
			assert start != null;
			placeHiddenCell(b.cellColorer, "E", b.getCell(6, 6));   
			break;
		case 14:
			// A 9 by 12 grid with four scattered blocked cells; its hidden letters are in the
			// corners (0, 0), (8, 0) and (0, 11).
			b = new BugsBoard(director, 9, 12);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(2, 7);
			b.setBlocked(7, 10);
			b.setBlocked(4, 3);
			b.setBlocked(6, 1);
			start = placeCell(b.cellColorer, "J", b.getCell(4, 7));
			assert start != null;
			placeHiddenCell(b.cellColorer, "M", b.getCell(0, 0));   
			placeHiddenCell(b.cellColorer, "A", b.getCell(8, 0));   
			placeHiddenCell(b.cellColorer, "R", b.getCell(0, 11));   
			break;
		}
		return b;
	}

	/**
	 * Builds colored layouts 0 to 14 on ColoredBoard grids; several cases build walls of blocked
	 * cells with loops, and any other number returns null.
	 */
	private BasicBoard coloredBoard(int coloredBoardNumber) {
		ColoredBoard b = null;
		Cell start;
		switch (coloredBoardNumber) {
		case 0:
			b = new ColoredBoard(director, 7, 7);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Two four-cell walls: first index 1 at second 1 to 4, and first index 5 at second 2
			// to 5.
			b.setBlocked(1, 1);
			b.setBlocked(1, 2);
			b.setBlocked(1, 3);
			b.setBlocked(1, 4);
			b.setBlocked(5, 2);
			b.setBlocked(5, 3);
			b.setBlocked(5, 4);
			b.setBlocked(5, 5);
			start = placeCell(b.cellColorer, "A", b.getCell(0, 0));
			assert start != null;
			placeHiddenCell(b.cellColorer, "A", b.getCell(6, 6));   
			break;
		case 1:
			b = new ColoredBoard(director, 7, 7);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Blocks the 3 by 3 centre, indices 2 to 4 on both axes, nine cells, so the letters at
			// (0, 0), (0, 6) and (6, 6) lie around it.
			for (int k=2; k<5; k++) {
				b.setBlocked(2, k);
				b.setBlocked(3, k);
				b.setBlocked(4, k);
			}
			start = placeCell(b.cellColorer, "E", b.getCell(0, 0));
			assert start != null;
			placeHiddenCell(b.cellColorer, "I", b.getCell(0, 6));   
			placeHiddenCell(b.cellColorer, "O", b.getCell(6, 6));   
			break;
		case 2:
			b = new ColoredBoard(director, 9, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Blocks whole lines at first indices 0, 4 and 8, 27 cells, leaving bands 1 to 3 and 5
			// to 7; the start (1, 1) and L (3, 7) share the first band, and L (7, 2) and C (7, 0)
			// share the second.
			for (int k=0; k<9; k++) {
				b.setBlocked(0, k);
				b.setBlocked(4, k);
				b.setBlocked(8, k);
			}
			start = placeCell(b.cellColorer, "L", b.getCell(1, 1));
			assert start != null;
			placeHiddenCell(b.cellColorer, "L", b.getCell(3, 7));   
			placeHiddenCell(b.cellColorer, "L", b.getCell(7, 2));   
			placeHiddenCell(b.cellColorer, "C", b.getCell(7, 0));   
			break;
		case 3:
			b = new ColoredBoard(director, 9, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Blocks the nine diagonal cells; the start (0, 1) and V (8, 7) lie on opposite sides,
			// one with the larger second index and the other with the larger first.
			for (int k=0; k<9; k++) b.setBlocked(k, k);
			start = placeCell(b.cellColorer, "B", b.getCell(0, 1));
			assert start != null;
			placeHiddenCell(b.cellColorer, "V", b.getCell(8, 7));   
			break;
		case 4:
			b = new ColoredBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			b.setBlocked(6, 3);
			b.setBlocked(6, 4);
			b.setBlocked(4, 6);
			b.setBlocked(4, 7);
			b.setBlocked(0, 4);
			b.setBlocked(0, 6);
			b.setBlocked(10, 4);
			b.setBlocked(10, 6);
			// Clears second index 5 for first indices 0 to 10 except 5, so the Ñ placed at (5, 5)
			// is the one cell on that line left alone.
			for (int k=0; k<11; k++) {
				if (k!=5) b.clearNeighbours(k, 5);
			}
			start = placeCell(b.cellColorer, "A", b.getCell(0, 0));
			assert start != null;
			placeHiddenCell(b.cellColorer, "Ñ", b.getCell(5, 5));   
			placeHiddenCell(b.cellColorer, "B", b.getCell(0, 10));   
			placeHiddenCell(b.cellColorer, "C", b.getCell(10, 0));   
			placeHiddenCell(b.cellColorer, "D", b.getCell(10, 10));   
			break;
		case 5:
			b = new ColoredBoard(director, 8, 8);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Blocks the eight diagonal cells; the two B cells at (0, 7) and (7, 0) sit in the
			// opposite corners off it.
			for (int k=0; k<8; k++) b.setBlocked(k, k);
			start = placeCell(b.cellColorer, "B", b.getCell(0, 7));
			assert start != null;
			placeHiddenCell(b.cellColorer, "B", b.getCell(7, 0));   
			break;
		case 6:
			b = new ColoredBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// For k from 0 to 9 this blocks (k, 0) when k is at least 1 and clears (k, k).
			// Stopping before k = 10 leaves (10, 0) unblocked for the hidden M, and (0, 0) is
			// never blocked here.
			for (int k=0; k<11; k++) {
				if (k != 10) {
					if (k > 0) b.setBlocked(k, 0);
					b.clearNeighbours(k, k);
				}
			}
			b.setBlocked(0, 1);
			start = placeCell(b.cellColorer, "T", b.getCell(0, 5));
			assert start != null;
			placeHiddenCell(b.cellColorer, "M", b.getCell(10, 0));   
			break;
		case 7:
			b = new ColoredBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			for (int k=0; k<11; k++) {
				// Clears every cell with k > m, 55 of 121 (10 + 9 + ... + 1); the blocked cells
				// (0, 0), (5, 5) and (10, 10), the start (0, 5) and E at (8, 10) all have k <= m.
				for (int m=0; m<11; m++) {
					if (k > m) b.clearNeighbours(k, m);
				}
			}
			b.setBlocked(0, 0);
			b.setBlocked(5, 5);
			b.setBlocked(10, 10);
			start = placeCell(b.cellColorer, "K", b.getCell(0, 5));
			assert start != null;
			placeHiddenCell(b.cellColorer, "E", b.getCell(8, 10));   
			break;
		case 8:
			b = new ColoredBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Blocks the 55 cells where k > m and keeps the upper triangle with its diagonal,
			// which holds P (0, 0), E (10, 10) and T (0, 10).
			for (int k=0; k<11; k++) {
				for (int m=0; m<11; m++) {
					if (k > m) b.setBlocked(k, m);
				}
			}
			start = placeCell(b.cellColorer, "P", b.getCell(0, 0));
			assert start != null;
			placeHiddenCell(b.cellColorer, "E", b.getCell(10, 10));   
			placeHiddenCell(b.cellColorer, "T", b.getCell(0, 10));   
			break;
		case 9:
			b = new ColoredBoard(director, 7, 7);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Two blocked pairs on the diagonal, (1, 1) with (2, 2) and (5, 5) with (6, 6); the S
			// target at (5, 6) sits beside the second pair.
			b.setBlocked(1, 1);
			b.setBlocked(2, 2);
			b.setBlocked(6, 6);
			b.setBlocked(5, 5);
			start = placeCell(b.cellColorer, "V", b.getCell(0, 0));
			assert start != null;
			placeHiddenCell(b.cellColorer, "S", b.getCell(5, 6));   
			break;
		case 10:
			b = new ColoredBoard(director, 3, 12);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Blocks six cells of the middle line, second indices 3 to 8, on this 3 by 12 grid;
			// the start (2, 11) and T (0, 5) are on the two outer lines.
			for (int k=3; k<9; k++) b.setBlocked(1, k);
			start = placeCell(b.cellColorer, "S", b.getCell(2, 11));
			assert start != null;
			placeHiddenCell(b.cellColorer, "T", b.getCell(0, 5));   
			break;
		case 11:
			b = new ColoredBoard(director, 5, 7);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Blocks the four corners of the 5 by 7 grid; the start J sits at its centre (2, 3).
			b.setBlocked(0, 0);
			b.setBlocked(0, 6);
			b.setBlocked(4, 0);
			b.setBlocked(4, 6);
			start = placeCell(b.cellColorer, "J", b.getCell(2, 3));
			assert start != null;
			placeHiddenCell(b.cellColorer, "L", b.getCell(4, 1));   
			break;
		case 12:
			b = new ColoredBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Over second indices 1 to 9, first indices 1, 2 and 4 are cleared and 3 is blocked;
			// the next loop clears 6, 8 and 9 and blocks 7. First index 5, holding the hidden S at
			// (5, 5), is untouched, and so are the corner letters.
			for (int k=1; k<10; k++) {
				b.clearNeighbours(1, k);
				b.clearNeighbours(2, k);
				b.setBlocked(3, k);
				b.clearNeighbours(4, k);
			}
			for (int k=1; k<10; k++) {
				b.clearNeighbours(6, k);
				b.setBlocked(7, k);
				b.clearNeighbours(8, k);
				b.clearNeighbours(9, k);
			}
			start = placeCell(b.cellColorer, "N", b.getCell(0, 0));
			assert start != null;
			placeHiddenCell(b.cellColorer, "S", b.getCell(5, 5));   
			placeHiddenCell(b.cellColorer, "H", b.getCell(0, 10));   
			placeHiddenCell(b.cellColorer, "P", b.getCell(10, 0));
			placeHiddenCell(b.cellColorer, "O", b.getCell(10, 10));
			break;
		case 13:
			b = new ColoredBoard(director, 5, 9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			for (int k=0; k<9; k++) {
				// Blocks (2, k) only for odd k, 1, 3, 5 and 7, four cells with gaps at even k
				// between the start (0, 0) and E at (4, 4) on either side.
				if (k % 2 != 0) b.setBlocked(2, k);
			}
			start = placeCell(b.cellColorer, "I", b.getCell(0, 0));
			assert start != null;
			placeHiddenCell(b.cellColorer, "E", b.getCell(4, 4));   
			break;
		case 14:
			b = new ColoredBoard(director, 11, 11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			for (int k=0; k<11; k++) {
				if (k % 2 != 0) {
					for(int m=0; m<11; m++) {
						b.setBlocked(k, m);
					}
				}
			} 
			start = placeCell(b.cellColorer, "A", b.getCell(0, 0));
			assert start != null;
			placeHiddenCell(b.cellColorer, "R", b.getCell(10, 10));   
			break;
		}
		return b;
	}

	/**
	 * Builds multiple layouts 0 to 14 on MultipleBoard grids, where one cell takes a string of one
	 * to three letters such as "NCE"; none of these layouts blocks cells, and any other number
	 * returns null.
	 */
	private BasicBoard multipleBoard(int multipleBoardNumber) {
		MultipleBoard b = null;
		Cell start;
		switch(multipleBoardNumber){
		case 0:
			b = new MultipleBoard(director,5,7);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// A two-letter start string goes through placeCell exactly as a single letter does.
			start = placeCell(b.cellColorer,"EN",b.getCell(0,2));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"A",b.getCell(4,6));
			break;
		case 1:
			b= new MultipleBoard(director,7,7);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer,"ON",b.getCell(1,1));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"ES",b.getCell(5,5));
			placeHiddenCell(b.cellColorer,"ER",b.getCell(0,6));
			break;
		case 2:
			b= new MultipleBoard(director,9,9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// The start and three hidden strings sit at (1, 1), (1, 7), (7, 1) and (7, 7), a
			// square inset one step from the 9 by 9 edge.
			start = placeCell(b.cellColorer,"AT",b.getCell(1,1));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"ES",b.getCell(1,7));
			placeHiddenCell(b.cellColorer,"AS",b.getCell(7,1));
			placeHiddenCell(b.cellColorer,"EA",b.getCell(7,7));
			break;
		case 3:
			b= new MultipleBoard(director,9,9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Clears (4, k) for every k except 4, the cell that takes the hidden RT.
			for(int k=0;k<9;k++){
				if (k!=4) b.clearNeighbours(4, k);
			}
			start = placeCell(b.cellColorer,"HE",b.getCell(1,4));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"RT",b.getCell(4,4));
			placeHiddenCell(b.cellColorer,"IO",b.getCell(7,2));
			placeHiddenCell(b.cellColorer,"VE",b.getCell(7,6));
			placeHiddenCell(b.cellColorer,"A",b.getCell(3,0));
			placeHiddenCell(b.cellColorer,"E",b.getCell(3,8));
			break;
		case 4:
			b= new MultipleBoard(director,9,9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Two three-letter strings share second index 4, at (3, 4) and (6, 4), while single A
			// cells take the opposite corners.
			start = placeCell(b.cellColorer,"NCE",b.getCell(3,4));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"ENT",b.getCell(6,4));
			placeHiddenCell(b.cellColorer,"A",b.getCell(0,0));
			placeHiddenCell(b.cellColorer,"A",b.getCell(8,8));
			break;
		case 5:
			b= new MultipleBoard(director,9,10);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Clears the 45 cells with k >= m among indices 0 to 8, diagonal included; the start
			// (1, 4) and hidden cells (1, 8), (3, 8) and (7, 9) all have k < m, and second index 9
			// is outside the loop.
			for (int k=0;k<9;k++){
				for (int m=0;m<9;m++){
					if(k >= m) b.clearNeighbours(k, m);
				}
			}
			start = placeCell(b.cellColorer,"CI",b.getCell(1,4));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"RT",b.getCell(1,8));
			placeHiddenCell(b.cellColorer,"OU",b.getCell(3,8));
			placeHiddenCell(b.cellColorer,"AR",b.getCell(7,9));
			break;
		case 6:
			b= new MultipleBoard(director,11,11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer,"NCI",b.getCell(2,2));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"LL",b.getCell(4,4));
			placeHiddenCell(b.cellColorer,"SDE",b.getCell(5,2));
			placeHiddenCell(b.cellColorer,"IDA",b.getCell(10,8));
			placeHiddenCell(b.cellColorer,"TIS",b.getCell(7,3));
			placeHiddenCell(b.cellColorer,"ARA",b.getCell(0,10));
			break;
		case 7:
			b= new MultipleBoard(director,11,11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Clears first indices 1, 4 and 7 at second indices 1 to 10, 30 cells, skipping second
			// index 0; no letter sits on those three lines.
			for (int k=1;k<11;k++){
				b.clearNeighbours(1, k);
				b.clearNeighbours(4, k);
				b.clearNeighbours(7, k);
			}
			start = placeCell(b.cellColorer,"OR",b.getCell(0,9));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"TIS",b.getCell(2,7));
			placeHiddenCell(b.cellColorer,"TA",b.getCell(5,10));
			placeHiddenCell(b.cellColorer,"REC",b.getCell(8,0));
			placeHiddenCell(b.cellColorer,"DE",b.getCell(10,10));
			break;
		case 8:
			b= new MultipleBoard(director,7,7);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer,"NR",b.getCell(0,3));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"O",b.getCell(2,2));
			placeHiddenCell(b.cellColorer,"AN",b.getCell(5,5));
			break;
		case 9:
			b= new MultipleBoard(director,8,8);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Four cleared cells in two adjacent pairs, (1, 1) with (1, 2) and (4, 4) with (4, 5).
			b.clearNeighbours(1, 1);
			b.clearNeighbours(1, 2);
			b.clearNeighbours(4, 4);
			b.clearNeighbours(4, 5);
			start = placeCell(b.cellColorer,"IN",b.getCell(0,6));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"IDA",b.getCell(3,3));
			placeHiddenCell(b.cellColorer,"ON",b.getCell(6,6));
			break;
		case 10:
			b= new MultipleBoard(director,5,10);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer,"ERO",b.getCell(0,6));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"A",b.getCell(3,2));
			placeHiddenCell(b.cellColorer,"U",b.getCell(3,8));
			break;
		case 11:
			b= new MultipleBoard(director,7,10);
			b.setCallback(director.getCallback());
			b.hideBorders();
			start = placeCell(b.cellColorer,"IN",b.getCell(0,6));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"ES",b.getCell(1, 1));
			placeHiddenCell(b.cellColorer,"ES",b.getCell(6, 9));
			placeHiddenCell(b.cellColorer,"ES",b.getCell(6, 0));
			break;
		case 12:
			b= new MultipleBoard(director,10,10);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Here the start holds one letter, while three of the four hidden cells hold two or
			// three.
			start = placeCell(b.cellColorer,"M",b.getCell(3,9));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"AR",b.getCell(0,0));
			placeHiddenCell(b.cellColorer,"ICO",b.getCell(6,9));
			placeHiddenCell(b.cellColorer,"ES",b.getCell(9,3));
			placeHiddenCell(b.cellColorer,"R",b.getCell(5,1));
			break;
		case 13:
			b= new MultipleBoard(director,11,11);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// The first test reduces to k != 9, the second skips k = 1, and the third reduces to k
			// != 5; each pass clears along the main diagonal and along the diagonals offset by
			// five on either side.
			for (int k=0;k<11;k++){
				if (k-5!=4||k!=9) {
					b.clearNeighbours(k-5, k);
				}
				if (k!=1) {
					b.clearNeighbours(k, k);
				}
				if (k+5!=10||k!=5) {
					b.clearNeighbours(k+5, k);
				}
			}
			start = placeCell(b.cellColorer,"A",b.getCell(2,0));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"ENT",b.getCell(2,9));
			placeHiddenCell(b.cellColorer,"D",b.getCell(10,0));
			placeHiddenCell(b.cellColorer,"E",b.getCell(9,10));
			break;
		case 14:
			b= new MultipleBoard(director,11,9);
			b.setCallback(director.getCallback());
			b.hideBorders();
			// Clears second indices 1, 3, 5 and 7 for first indices 0 to 9, 40 cells; the even
			// second indices, where the vowels and the three-letter targets sit, are left alone,
			// as is first index 10.
			for (int k=0;k<10;k++){
				b.clearNeighbours(k, 1);
				b.clearNeighbours(k, 3);
				b.clearNeighbours(k, 5);
				b.clearNeighbours(k, 7);
			}
			start = placeCell(b.cellColorer,"A",b.getCell(0,0));
			assert start!=null;
			placeHiddenCell(b.cellColorer,"E",b.getCell(0,2));
			placeHiddenCell(b.cellColorer,"I",b.getCell(0,4));
			placeHiddenCell(b.cellColorer,"O",b.getCell(0,6));
			placeHiddenCell(b.cellColorer,"U",b.getCell(0,8));
			placeHiddenCell(b.cellColorer,"LEN",b.getCell(8,2));
			placeHiddenCell(b.cellColorer,"TOR",b.getCell(8,8));
			break;
		}
		return b;
	}
}
