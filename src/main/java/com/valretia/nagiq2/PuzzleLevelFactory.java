/*
 * Builds the starting board for a board type and level number by laying out one fixed,
 * hand-written puzzle per level. createBoard builds the basic type itself and hands the shaped,
 * bugs, colored and multiple types to one private builder each; every builder returns null for a
 * level it does not define. Each level constructs the board with the shared director, attaches the
 * director's cell listener, marks it bordered, then blocks or clears cells and places seed
 * letters, in an order that differs by type. The first seed goes through commitCell into the group
 * the colorer already holds, and each later seed goes through commitCellAndRecord into a new group
 * of its own.
 */
package com.valretia.nagiq2;

import java.util.EnumSet;

/**
 * Holds no state besides the director, so each createBoard call builds a brand new board from the
 * hard-coded table and two calls never share a board.
 */
public class PuzzleLevelFactory implements BoardProvider {
    /**
     * Package-private and not final, so code in the same package can replace it; each board built
     * afterwards uses the director set at that moment, both as a constructor argument and as the
     * source of its cell listener.
     */
    Director director;

    /**
     * A null director is not rejected here; the failure only shows later, when a level is built
     * and director.getCellListener() is called on it, unless the board constructor rejects it
     * first.
     */
    public PuzzleLevelFactory(Director director) {
        this.director = director;
    }

    /**
     * Final, so subclasses cannot change the dispatch. Example: createBoard(SHAPED, 3) returns
     * buildShapedLevel(3), while createBoard(BASIC, 15) falls to the inner default and returns
     * null, as does any level below 0.
     */
    @Override
    public final BasicBoard createBoard(BoardType t, int level) {
        // Stays null unless a level case assigns it, and that null is what the method returns for
        // an undefined basic level.
        BasicBoard b;
        // Read only by the assert after each commitCell call; nothing else uses the first seed.
        Cell first;

        // The basic type is built inline and leaves through the break after the inner switch,
        // while the other four types return straight from their builders, so the final return b is
        // reached only for BASIC.
        switch (t) {
            case BASIC:
                b = null;
                // Basic levels 0 through 14 are defined; any other value, negative ones included,
                // reaches the inner default and yields null.
                switch (level) {
                    case 0:
                        // The first size argument bounds the first getCell coordinate and the
                        // second bounds the second; for example level 5 is 3 by 8 and its seeds
                        // sit at x 1 with y 1, 4 and 6.
                        b = new BasicBoard(director,4,6);
                        // The listener is attached before any seed is revealed, so it is already
                        // in place when the reveal calls below run.
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        // Level 0 is the only level in the class that shows letters or disables an
                        // actor; both happen after bordering and before any seed is placed.
                        b.showLetters("SECTH", 1);
                        b.showLetters("OAKE", 2);
                        // A static call, so it acts outside the board being built; nothing in this
                        // class enables NEWDECK again.
                        DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.NEWDECK));
                        // R at (0,2) joins the group from colorer.getGroup() with its reveal
                        // completed; A at (1,4) below gets a fresh group and only a started
                        // reveal.
                        first = commitCell(b.colorer,"R", b.getCell(0, 2));
                        // Checked only with assertions enabled; otherwise a coordinate for which
                        // getCell gives null leaves the level without its first seed, because
                        // commitCell then returns null and does nothing.
                        assert first != null;
                        // The return value is ignored, so a null cell here is skipped without any
                        // check, unlike the first seed.
                        commitCellAndRecord(b.colorer,  "A", b.getCell(1, 4));
                        break;
                    case 1:
                        b = new BasicBoard(director,8,8);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        // Two seeds on an 8 by 8 board: S at (5,2) in the existing group and E at
                        // (2,6) in a group of its own.
                        first = commitCell(b.colorer,  "S", b.getCell(5, 2));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "E", b.getCell(2, 6));
                        break;
                    case 2:
                        b = new BasicBoard(director,  8, 8);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        first = commitCell(b.colorer,  "M", b.getCell(2, 2));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "A", b.getCell(5, 5));
                        break;
                    case 3:
                        b = new BasicBoard(director,  8, 8);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        first = commitCell(b.colorer,  "X", b.getCell(2, 6));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "N", b.getCell(5, 0));
                        break;
                    case 4:
                        // W and S each get a new CellGroup, while R joins the group returned by
                        // colorer.getGroup(), so this long 4 by 11 board starts with three seeded
                        // cells.
                        b = new BasicBoard(director,  4, 11);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        first = commitCell(b.colorer, "R", b.getCell(0, 4));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "W", b.getCell(3, 0));
                        commitCellAndRecord(b.colorer,  "S", b.getCell(2, 9));
                        break;
                    case 5:
                        // All three seeds lie on x 1, the middle column of the 3-wide board, at y
                        // 1, 4 and 6.
                        b = new BasicBoard(director, 3, 8);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        first = commitCell(b.colorer,  "Y", b.getCell(1, 1));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "T", b.getCell(1, 4));
                        commitCellAndRecord(b.colorer,  "P", b.getCell(1, 6));
                        break;
                    case 6:
                        b = new BasicBoard(director,  9, 9);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        first = commitCell(b.colorer,  "A", b.getCell(4, 0));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "N", b.getCell(0, 8));
                        commitCellAndRecord(b.colorer,  "F", b.getCell(8, 4));
                        break;
                    case 7:
                        // Seeds take three corners and the centre of the 9 by 9 board: R at (0,0)
                        // first, then T (0,8), U (4,4) and V (8,0).
                        b = new BasicBoard(director,  9, 9);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        first = commitCell(b.colorer,  "R", b.getCell(0, 0));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "T", b.getCell(0, 8));
                        commitCellAndRecord(b.colorer,  "U", b.getCell(4, 4));
                        commitCellAndRecord(b.colorer,  "V", b.getCell(8, 0));
                        break;
                    case 8:
                        b = new BasicBoard(director,  9, 7);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        first = commitCell(b.colorer,  "W", b.getCell(1, 1));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "M", b.getCell(4, 1));
                        commitCellAndRecord(b.colorer,  "A", b.getCell(7, 1));
                        break;
                    case 9:
                        // Five seeds, four near the corners and K at the centre (5,5); clearing
                        // runs only after all of them are placed.
                        b = new BasicBoard( director, 11, 11);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        first = commitCell(b.colorer,  "A", b.getCell(0, 0));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "D", b.getCell(0, 10));
                        commitCellAndRecord(b.colorer,  "K", b.getCell(5, 5));
                        commitCellAndRecord(b.colorer,  "E", b.getCell(9, 1));
                        commitCellAndRecord(b.colorer,  "O", b.getCell(9, 9));
                        // Clears 30 positions, the columns x 0, 1, 2 and 8, 9, 10 for y 3 to 7,
                        // five rows each; no seed lies in that range since the seeds have y 0, 1,
                        // 9 or 10, or x 5.
                        for (int i = 3; i < 8; i++) {
                            b.clearNeighbours(0,  i);
                            b.clearNeighbours(1,  i);
                            b.clearNeighbours(2,  i);
                            b.clearNeighbours(10,  i);
                            b.clearNeighbours(9,  i);
                            b.clearNeighbours(8,  i);
                        }
                        break;
                    case 10:
                        b = new BasicBoard( director, 9, 9);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        first = commitCell(b.colorer,  "V", b.getCell(0, 0));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "A", b.getCell(5, 6));
                        commitCellAndRecord(b.colorer,  "T", b.getCell(7, 1));
                        // The same six columns are cleared for y 3 to 8, 36 calls after seeding; V
                        // at (0,0) has y 0, and A at (5,6) and T at (7,1) have x values outside
                        // the cleared set.
                        for (int i = 3; i < 9; i++) {
                            b.clearNeighbours(0 , i);
                            b.clearNeighbours(1 , i);
                            b.clearNeighbours(2 , i);
                            b.clearNeighbours(10 , i);
                            b.clearNeighbours(9 , i);
                            b.clearNeighbours(8 , i);
                        }
                        break;
                    case 11:
                        b = new BasicBoard( director, 8, 8);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        // All three seeds carry the letter N on the diagonal at (7,7), (0,0) and
                        // (3,3); the same letter still ends up in three separate groups.
                        first = commitCell(b.colorer,  "N", b.getCell(7, 7));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "N", b.getCell(0, 0));
                        commitCellAndRecord(b.colorer,  "N", b.getCell(3, 3));
                        break;
                    case 12:
                        // The 5 by 5 levels 12 and 14 each place just two seeds and do no blocking
                        // or clearing.
                        b = new BasicBoard(director,  5, 5);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        first = commitCell(b.colorer, "A", b.getCell(0, 2));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "A", b.getCell(4, 3));
                        break;
                    case 13:
                        b = new BasicBoard( director, 5, 9);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        // The two E seeds at (0,6) and (4,6) mirror each other across the middle
                        // column x 2, where Y sits at (2,1).
                        first = commitCell(b.colorer,  "Y", b.getCell(2, 1));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "E", b.getCell(0, 6));
                        commitCellAndRecord(b.colorer,  "E", b.getCell(4, 6));
                        break;
                    case 14:
                        b = new BasicBoard( director, 5, 5);
                        b.setCellListener(director.getCellListener());
                        b.markBordered();
                        first = commitCell(b.colorer, "R", b.getCell(4, 0));
                        assert first != null;
                        commitCellAndRecord(b.colorer,  "W", b.getCell(0, 3));
                        break;
                    default:
                        // b is set to null again here, so the method returns null for this level.
                        b = null;
                        break;
                }
                break;
            case SHAPED:
                // The builders receive only the level number; the board type has already picked
                // which builder runs.
                return buildShapedLevel(level);
            case BUGS:
                return buildBugsLevel(level);
            case COLORED:
                return buildColoredLevel(level);
            case MULTIPLE:
                return buildMultipleLevel(level);
            default:
                // Reached only for a BoardType value not listed above; with assertions on it
                // throws AssertionError, otherwise the caller gets null.
                assert (false);
                return null;
        }
        return b;
    }

    /**
     * Returns null and leaves the colorer untouched when the cell is null. Otherwise it runs
     * reveal, startReveal and completeReveal in that order, so the reveal finishes inside this
     * call, then adds the cell to the group colorer.getGroup() returns. Unlike commitCellAndRecord
     * it asserts nothing about the cell's state, and it adds to an existing group instead of
     * creating one.
     */
    private static Cell commitCell(final CellColorer colorer, final String str, final Cell selected) {
        if(selected==null) return null;
        selected.reveal(str,null);
        selected.startReveal();
        selected.completeReveal();
        // Group membership is added only after the reveal has completed.
        colorer.getGroup().addCell(selected);
        return selected;
    }
    /**
     * Returns null for a null cell. With assertions on it first requires the cell to be visible,
     * not loaded and not selected. It starts the reveal but does not call completeReveal, then
     * wraps the cell in a new CellGroup and registers that group with the colorer, so each call
     * adds one single-cell group. Every caller in this class ignores the returned cell.
     */
    private static Cell commitCellAndRecord(final CellColorer colorer, final String str, final Cell selected) {
        if(selected==null) return null;
        assert(selected.isVisible());
        assert(selected.isLoaded()==false);
        assert(selected.isSelected()==false);
        selected.reveal(str,null);
        selected.startReveal();

        // A new group per call keeps repeated letters apart; basic level 11's two extra N seeds
        // end up in two different groups instead of sharing one.
        CellGroup g = new CellGroup();
        g.addCell(selected);
        colorer.addGroup(g);
        return selected;
    }

    /**
     * Returns a ShapedBoard typed as BasicBoard, or null outside levels 0 to 14. Every shaped
     * level places its first seed before any blockCell, then blocks, then places the other seeds,
     * then clears, unlike the bugs and colored builders, which block first.
     */
    private BasicBoard buildShapedLevel(int i) {
        ShapedBoard b = null;
        Cell first;
        switch (i) {
            case 0:
                b = new ShapedBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "A", b.getCell(1,1));
                assert first != null;
                b.blockCell(1,9);
                commitCellAndRecord(b.colorer,  "A", b.getCell(9, 1));
                commitCellAndRecord(b.colorer,  "A", b.getCell(5, 10));
                // Clears the 7 by 7 square x 2 to 8, y 0 to 6, 49 positions; the seeds at (1,1),
                // (9,1) and (5,10) and the block at (1,9) all fall outside it.
                for (int k = 0; k < 7; k++) {
                    b.clearNeighbours(2,  k);
                    b.clearNeighbours(3,  k);
                    b.clearNeighbours(4,  k);
                    b.clearNeighbours(5,  k);
                    b.clearNeighbours(6,  k);
                    b.clearNeighbours(7,  k);
                    b.clearNeighbours(8,  k);
                }
                break;
            case 1:
                b = new ShapedBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer,  "U", b.getCell(0, 0));
                assert first != null;
                b.blockCell(6,8);
                commitCellAndRecord(b.colorer, "I", b.getCell(0, 8));
                commitCellAndRecord(b.colorer,  "E", b.getCell(5, 5));
                commitCellAndRecord(b.colorer,  "H", b.getCell(8, 0));
                // Clears every position above the diagonal with x in 0 to 6 and y in 0 to 7: x 0
                // gives y 1 to 7 (seven cells), x 6 gives only y 7, for 7+6+...+1 = 28 in all.
                // Seeds (0,0), (5,5) and (8,0) have x at least y, and (0,8) has y 8, past the
                // loop.
                for (int x = 0; x < 7; x++) {
                    for (int y = 0; y < 8; y++) {
                        if (x < y)
                            b.clearNeighbours(x, y);

                    }
                }
                break;
            case 2:
                b = new ShapedBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "N", b.getCell(5, 5));
                assert first != null;
                b.blockCell(6,8);
                b.blockCell(6,0);
                commitCellAndRecord(b.colorer, "W", b.getCell(9, 1));
                commitCellAndRecord(b.colorer, "S", b.getCell(1, 9));
                // Two 4 by 7 areas are cleared, x 0 to 3 with y 0 to 6 and x 7 to 10 with y 4 to
                // 10; W at (9,1) lies below the second, S at (1,9) above the first, and N at (5,5)
                // between them.
                for (int k = 0; k < 7; k++) {
                    b.clearNeighbours(0,  k);
                    b.clearNeighbours(1,  k);
                    b.clearNeighbours(2,  k);
                    b.clearNeighbours(3,  k);
                }
                for (int k = 4; k < 11; k++) {
                    b.clearNeighbours(10,  k);
                    b.clearNeighbours(9,  k);
                    b.clearNeighbours(8,  k);
                    b.clearNeighbours(7,  k);
                }
                break;
            case 3:
                b = new ShapedBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "X", b.getCell(0, 3));
                assert first != null;
                b.blockCell(9, 9);
                commitCellAndRecord(b.colorer, "I", b.getCell(5, 10));
                commitCellAndRecord(b.colorer, "A", b.getCell(10, 0));
                // Clears x 1 to 4 for y 0 to 6 (28 positions) and x 6 to 9 for y 4 to 6 (12
                // positions); the seeds have x 0, 5 or 10, so none is touched.
                for (int k = 0; k < 7; k++) {
                    b.clearNeighbours(1,  k);
                    b.clearNeighbours(2,  k);
                    b.clearNeighbours(3,  k);
                    b.clearNeighbours(4,  k);
                }
                for (int k = 4; k < 7; k++) {
                    b.clearNeighbours(6,  k);
                    b.clearNeighbours(7,  k);
                    b.clearNeighbours(8,  k);
                    b.clearNeighbours(9,  k);
                }
                break;
            case 4:
                b = new ShapedBoard( director, 11, 7);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer,  "H", b.getCell(1, 0));
                assert first != null;
                b.blockCell(5, 0);
                commitCellAndRecord(b.colorer,  "A", b.getCell(10, 3));
                commitCellAndRecord(b.colorer,  "U", b.getCell(1, 6));
                // Clears the middle three rows, y 2 to 4, for x 0 to 7, 24 positions; H at (1,0)
                // and U at (1,6) sit in the first and last rows, and A at (10,3) lies beyond x 7.
                for (int k = 2; k < 5; k++) {
                    b.clearNeighbours(0,  k);
                    b.clearNeighbours(1,  k);
                    b.clearNeighbours(2,  k);
                    b.clearNeighbours(3,  k);
                    b.clearNeighbours(4,  k);
                    b.clearNeighbours(5,  k);
                    b.clearNeighbours(6,  k);
                    b.clearNeighbours(7,  k);
                }
                break;
            case 5:
                b = new ShapedBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer,  "M", b.getCell(0, 0));
                assert first != null;
                b.blockCell(8, 8);
                commitCellAndRecord(b.colorer,  "B", b.getCell(4, 8));
                commitCellAndRecord(b.colorer,  "R", b.getCell(8, 0));
                // Clears the 7 by 5 area x 1 to 7, y 2 to 6, 35 positions; the seeds at (0,0),
                // (4,8) and (8,0) and the block at (8,8) all lie on the border rows or columns.
                for (int k = 2; k < 7; k++) {
                    b.clearNeighbours(1,  k);
                    b.clearNeighbours(2,  k);
                    b.clearNeighbours(3,  k);
                    b.clearNeighbours(4,  k);
                    b.clearNeighbours(5,  k);
                    b.clearNeighbours(6,  k);
                    b.clearNeighbours(7,  k);
                }
                break;
            case 6:
                // The only shaped level with no clearNeighbours call; besides its three seeds,
                // blockCell(0, 8) is its one change to the board.
                b = new ShapedBoard( director, 4, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "A", b.getCell(0, 0));
                assert first != null;
                b.blockCell(0, 8);
                commitCellAndRecord(b.colorer, "Q", b.getCell(1, 5));
                commitCellAndRecord(b.colorer, "S", b.getCell(0, 10));
                break;
            case 7:
                b = new ShapedBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "A", b.getCell(0, 0));
                assert first != null;
                b.blockCell(0, 2);
                b.blockCell(8, 10);
                commitCellAndRecord(b.colorer, "C", b.getCell(0, 5));
                commitCellAndRecord(b.colorer, "Y", b.getCell(0, 10));
                commitCellAndRecord(b.colorer,  "P", b.getCell(5, 0));
                commitCellAndRecord(b.colorer,  "E", b.getCell(10, 0));
                commitCellAndRecord(b.colorer,  "O", b.getCell(10, 5));
                commitCellAndRecord(b.colorer,  "L", b.getCell(10, 10));
                // Clears x 1 to 9 for y 2 to 8, 63 positions; the six extra seeds sit on x 0, x 10
                // or y 0, and the blocks at (0,2) and (8,10) also lie outside.
                for (int k = 2; k < 9; k++) {
                    b.clearNeighbours(1,  k);
                    b.clearNeighbours(2,  k);
                    b.clearNeighbours(3,  k);
                    b.clearNeighbours(4,  k);
                    b.clearNeighbours(5,  k);
                    b.clearNeighbours(6,  k);
                    b.clearNeighbours(7,  k);
                    b.clearNeighbours(8,  k);
                    b.clearNeighbours(9,  k);
                }
                break;
            case 8:
                b = new ShapedBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "S", b.getCell(1, 3));
                assert first != null;
                b.blockCell(0, 2);
                b.blockCell(8, 1);
                commitCellAndRecord(b.colorer,  "D", b.getCell(0, 8));
                commitCellAndRecord(b.colorer,  "R", b.getCell(7, 0));
                // Seeds S at (1,3), D at (0,8) and R at (7,0) lie outside this clearing, with x
                // below 3 or y 0.
                for (int k = 2; k < 9; k++) {
                    b.clearNeighbours(3,  k);
                    b.clearNeighbours(4,  k);
                    b.clearNeighbours(5,  k);
                    b.clearNeighbours(6,  k);
                    b.clearNeighbours(7,  k);
                    b.clearNeighbours(8,  k);
                    b.clearNeighbours(9,  k);
                }
                break;
            case 9:
                b = new ShapedBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "G", b.getCell(0, 0));
                assert first != null;
                b.blockCell(0, 5);
                b.blockCell(7, 10);
                commitCellAndRecord(b.colorer,  "F", b.getCell(0, 10));
                commitCellAndRecord(b.colorer,  "X", b.getCell(5, 5));
                commitCellAndRecord(b.colorer,  "D", b.getCell(10, 0));
                commitCellAndRecord(b.colorer,  "D", b.getCell(10, 10));
                // Clears columns 1 to 4 and 6 to 9 for y 2 to 8, 56 calls; column 5 is skipped, so
                // the X seed at (5,5) stays untouched.
                for (int k = 2; k < 9; k++) {
                    b.clearNeighbours(1,  k);
                    b.clearNeighbours(2,  k);
                    b.clearNeighbours(3,  k);
                    b.clearNeighbours(4,  k);
                    b.clearNeighbours(6,  k);
                    b.clearNeighbours(7,  k);
                    b.clearNeighbours(8,  k);
                    b.clearNeighbours(9,  k);
                }
                break;
            case 10:
                b = new ShapedBoard( director, 5, 12);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "M", b.getCell(0, 11));
                assert first != null;
                // The blocks take the two corners the seeds do not use: M at (0,11) and O at (4,0)
                // hold the other two corners of the 5 by 12 board.
                b.blockCell(0, 0);
                b.blockCell(4, 11);
                commitCellAndRecord(b.colorer,  "O", b.getCell(4, 0));
                for (int k = 2; k < 10; k++) {
                    b.clearNeighbours(1,  k);
                    b.clearNeighbours(2,  k);
                    b.clearNeighbours(3,  k);
                    b.clearNeighbours(4,  k);
                    b.clearNeighbours(6,  k);
                    b.clearNeighbours(7,  k);
                    b.clearNeighbours(8,  k);
                    b.clearNeighbours(9,  k);
                }
                break;
            case 11:
                b = new ShapedBoard( director, 7, 7);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "L", b.getCell(1, 3));
                assert first != null;
                b.blockCell(0, 6);
                b.blockCell(6, 6);
                commitCellAndRecord(b.colorer,  "U", b.getCell(4, 0));
                // Clears the six diagonal positions (0,0) to (5,5); the L seed at (1,3) and U at
                // (4,0) sit off that diagonal.
                for (int k = 0; k < 6; k++) {
                    b.clearNeighbours(k,  k);
                }
                break;
            case 12:
                b = new ShapedBoard( director, 7, 14);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "C", b.getCell(0, 2));
                assert first != null;
                // Row 6 is blocked at x 0, 2, 3 and 6, leaving x 1, 4 and 5 open there.
                b.blockCell(0, 6);
                b.blockCell(6, 6);
                b.blockCell(3, 6);
                b.blockCell(2, 6);
                commitCellAndRecord(b.colorer,  "A", b.getCell(0, 12));
                commitCellAndRecord(b.colorer,  "R", b.getCell(5, 0));
                commitCellAndRecord(b.colorer,  "E", b.getCell(4, 13));
                // Column 1 is cleared for y 0 to 10 and column 4 for y 1 to 11, the k + 1 shifting
                // it down one row; the seeds at (0,2), (0,12), (5,0) and (4,13) avoid both ranges.
                for (int k = 0; k < 11; k++) {
                    b.clearNeighbours(1,  k);
                    b.clearNeighbours(4,  k + 1);
                }
                break;
            case 13:
                b = new ShapedBoard( director, 10, 5);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "O", b.getCell(9, 4));
                assert first != null;
               b.blockCell(0, 4);
                b.blockCell(6, 1);
                commitCellAndRecord(b.colorer, "O", b.getCell(0, 0));
                commitCellAndRecord(b.colorer, "A", b.getCell(3, 0));
                commitCellAndRecord(b.colorer, "A", b.getCell(5, 4));
                commitCellAndRecord(b.colorer, "A", b.getCell(7, 0));
                // Clears one end of each odd column, alternating y 0 and y 4: (1,0), (3,4), (5,0),
                // (7,4), (9,0). In columns 3, 5, 7 and 9 the seed sits at the opposite end, for
                // example A at (3,0) against the cleared (3,4).
                b.clearNeighbours(1,  0);
                b.clearNeighbours(3,  4);
                b.clearNeighbours(5,  0);
                b.clearNeighbours(7,  4);
                b.clearNeighbours(9,  0);
                break;
            case 14:
                b = new ShapedBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "A", b.getCell(0, 4));
                assert first != null;
                // These eleven blocks fill all but four cells of the square x 3 to 5, y 2 to 6:
                // rows 2 and 6, column 4 from y 3 to 5, plus (3,4) and (5,4).
                b.blockCell(5, 6);
                b.blockCell(4, 6);
                b.blockCell(3, 6);
                b.blockCell(3, 2);
                b.blockCell(4, 2);
                b.blockCell(5, 2);
                b.blockCell(5, 4);
                b.blockCell(3, 4);
                b.blockCell(4, 5);
                b.blockCell(4, 3);
                b.blockCell(4, 4);
                commitCellAndRecord(b.colorer, "E", b.getCell(0, 0));
                commitCellAndRecord(b.colorer, "I", b.getCell(0, 8));
                commitCellAndRecord(b.colorer, "O", b.getCell(8, 8));
                commitCellAndRecord(b.colorer, "U", b.getCell(8, 0));
                // The four positions left open in that square, (3,3), (5,3), (3,5) and (5,5), are
                // exactly the ones cleared here.
                b.clearNeighbours(3, 3);
                b.clearNeighbours(5, 3);
                b.clearNeighbours(3, 5);
                b.clearNeighbours(5, 5);
                // Each of these four is one diagonal step in from a corner seed: E (0,0), I (0,8),
                // U (8,0) and O (8,8).
                b.clearNeighbours(1,   1);
                b.clearNeighbours(1, 7);
                b.clearNeighbours(7, 1);
                b.clearNeighbours(7, 7);
                break;
            default:
                b = null;
                break;
        }
        return b;
    }




    /**
     * Returns a BugsBoard typed as BasicBoard, or null outside levels 0 to 14. Every bugs level
     * blocks its cells before placing the first seed, and no seed coordinate coincides with a
     * blocked cell.
     */
    private BasicBoard buildBugsLevel(int i) {
        BugsBoard b = null;
        Cell first;
        switch (i) {
            case 0:
                b = new BugsBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // A single block at the centre (4,4) of the 9 by 9 board, with the two seeds at
                // (1,1) and (7,7) symmetric about it.
                b.blockCell(4, 4);
                first = commitCell(b.colorer, "A", b.getCell(1, 1));
                assert first != null;
                commitCellAndRecord(b.colorer, "T", b.getCell(7, 7));
                break;
            case 1:
                b = new BugsBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(4, 1);
                first = commitCell(b.colorer, "E", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer, "G", b.getCell(8, 8));
                commitCellAndRecord(b.colorer, "C", b.getCell(1, 4));
                break;
            case 2:
                b = new BugsBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(4, 4);
                first = commitCell(b.colorer, "P", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer, "D", b.getCell(0, 8));
                commitCellAndRecord(b.colorer, "Q", b.getCell(8, 3));
                commitCellAndRecord(b.colorer, "T", b.getCell(8, 8));
                break;
            case 3:
                b = new BugsBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(1, 7);
                b.blockCell(4, 1);
                first = commitCell(b.colorer, "M", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer, "M", b.getCell(4, 4));
                commitCellAndRecord(b.colorer, "N", b.getCell(8, 8));
                break;
            case 4:
                b = new BugsBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(1, 1);
                b.blockCell(7, 7);
                first = commitCell(b.colorer, "T", b.getCell(0, 8));
                assert first != null;
                commitCellAndRecord(b.colorer, "F", b.getCell(8, 0));
                break;
            case 5:
                b = new BugsBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(3, 1);
                b.blockCell(7, 5);
                first = commitCell(b.colorer, "U",  b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer, "A", b.getCell(8, 0));
                // Level 5 is the only bugs level that clears; the 5 by 5 area x 0 to 4, y 4 to 8
                // is cleared after seeding, while both seeds sit in row 0.
                for (int k = 4; k < 9; k++) {
                    b.clearNeighbours(0,  k);
                    b.clearNeighbours(1,  k);
                    b.clearNeighbours(2,  k);
                    b.clearNeighbours(3,  k);
                    b.clearNeighbours(4,  k);
                }
                break;
            case 6:
                b = new BugsBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(5, 5);
                first = commitCell(b.colorer, "Q", b.getCell(1, 1));
                assert first != null;
                commitCellAndRecord(b.colorer, "D", b.getCell(10, 5));
                commitCellAndRecord(b.colorer, "T", b.getCell(1, 9));
                break;
            case 7:
                b = new BugsBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // All four R seeds and both blocks lie on the main diagonal, (0,0), (1,1), (5,5)
                // and (6,6) against blocks at (2,2) and (9,9), so blocks and seeds alternate along
                // it.
                b.blockCell(2, 2);
                b.blockCell(9, 9);
                first = commitCell(b.colorer, "R", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer, "R", b.getCell(1, 1));
                commitCellAndRecord(b.colorer, "R", b.getCell(5, 5));
                commitCellAndRecord(b.colorer, "R", b.getCell(6, 6));
                break;
            case 8:
                b = new BugsBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(1, 9);
                b.blockCell(9, 9);
                first = commitCell(b.colorer, "C", b.getCell(0, 0));
                assert first != null;
                // Five seeds along y 0 at x 0, 2, 5, 8 and 10, plus O at (5,7), six in all, the
                // most of any bugs level.
                commitCellAndRecord(b.colorer, "K", b.getCell(2, 0));
                commitCellAndRecord(b.colorer, "L", b.getCell(5, 0));
                commitCellAndRecord(b.colorer, "V", b.getCell(8, 0));
                commitCellAndRecord(b.colorer, "O", b.getCell(5, 7));
                commitCellAndRecord(b.colorer, "J", b.getCell(10, 0));
                break;
            case 9:
                b = new BugsBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(1, 1);
                b.blockCell(1, 9);
                b.blockCell(9, 5);
                // Z at the centre (5,5) is the first seed, and each corner seed gets its own
                // group.
                first = commitCell(b.colorer, "Z", b.getCell(5, 5));
                assert first != null;
                commitCellAndRecord(b.colorer, "A", b.getCell(0, 0));
                commitCellAndRecord(b.colorer, "B", b.getCell(0,10));
                commitCellAndRecord(b.colorer, "C", b.getCell(10, 0));
                commitCellAndRecord(b.colorer, "R", b.getCell(10, 10));
                break;
            case 10:
                b = new BugsBoard( director, 7, 7);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(3, 3);
                b.blockCell(5, 5);
                // The first seed P at (4,4) sits diagonally between the blocks at (3,3) and (5,5).
                first = commitCell(b.colorer, "P", b.getCell(4, 4));
                assert first != null;
                commitCellAndRecord(b.colorer, "A", b.getCell(0, 0));
                break;
            case 11:
                b = new BugsBoard( director, 8, 8);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(3, 3);
                b.blockCell(5, 5);
                first = commitCell(b.colorer, "F", b.getCell(4, 7));
                assert first != null;
                commitCellAndRecord(b.colorer, "E", b.getCell(0, 0));
                commitCellAndRecord(b.colorer, "E", b.getCell(7, 0));
                break;
            case 12:
                b = new BugsBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(7, 4);
                b.blockCell(1, 6);
                b.blockCell(5, 2);
                first = commitCell(b.colorer, "S", b.getCell(4, 7));
                assert first != null;
                commitCellAndRecord(b.colorer, "A", b.getCell(0, 0));
                break;
            case 13:
                b = new BugsBoard( director, 7, 7);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(5, 5);
                first = commitCell(b.colorer, "H", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer, "E", b.getCell(6, 6));
                break;
            case 14:
                b = new BugsBoard( director, 9, 12);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(2, 7);
                b.blockCell(7, 10);
                b.blockCell(4, 3);
                b.blockCell(6, 1);
                // On the 9 by 12 board J at (4,7) is first, and M, A and R take three of the four
                // corners.
                first = commitCell(b.colorer, "J", b.getCell(4, 7));
                assert first != null;
                commitCellAndRecord(b.colorer, "M", b.getCell(0, 0));
                commitCellAndRecord(b.colorer, "A", b.getCell(8, 0));
                commitCellAndRecord(b.colorer, "R", b.getCell(0, 11));
                break;
            default:
                b = null;
                break;
        }
        return b;
    }

    /**
     * Returns a ColoredBoard typed as BasicBoard, or null outside levels 0 to 14. Every colored
     * level finishes all of its blocking and clearing before the first seed is placed.
     */
    private BasicBoard buildColoredLevel(int i) {
        ColoredBoard b = null;
        Cell first;
        switch (i) {
            case 0:
                b = new ColoredBoard( director, 7, 7);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Two four-cell walls, x 1 with y 1 to 4 and x 5 with y 2 to 5, offset by one row;
                // the two A seeds take opposite corners (0,0) and (6,6).
                b.blockCell(1, 1);
                b.blockCell(1, 2);
                b.blockCell(1, 3);
                b.blockCell(1, 4);
                b.blockCell(5, 2);
                b.blockCell(5, 3);
                b.blockCell(5, 4);
                b.blockCell(5, 5);
                first = commitCell(b.colorer, "A", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer, "A", b.getCell(6, 6));
                break;
            case 1:
                b = new ColoredBoard( director, 7, 7);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Blocks the 3 by 3 centre x 2 to 4, y 2 to 4, nine cells, leaving a ring around
                // it; seeds take three of the corners.
                for (int y = 2; y < 5; y++) {
                    b.blockCell(2, y);
                    b.blockCell(3, y);
                    b.blockCell(4, y);
                }
                first = commitCell(b.colorer, "E", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer, "I", b.getCell(0, 6));
                commitCellAndRecord(b.colorer, "O", b.getCell(6, 6));
                break;
            case 2:
                b = new ColoredBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Blocks whole columns 0, 4 and 8, which is 27 cells on a 9 × 9 board. The seeds
                // at (1,1), (3,7), (7,2) and (7,0) sit in the open columns.
                for (int y = 0; y < 9; y++) {
                    b.blockCell(0, y);
                    b.blockCell(4, y);
                    b.blockCell(8, y);
                }
                first = commitCell(b.colorer, "L", b.getCell(1, 1));
                assert first != null;
                commitCellAndRecord(b.colorer, "L", b.getCell(3, 7));
                commitCellAndRecord(b.colorer, "L", b.getCell(7, 2));
                commitCellAndRecord(b.colorer, "C", b.getCell(7, 0));
                break;
            case 3:
                b = new ColoredBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Blocks the nine cells of the main diagonal; W at (0,1) has x below y and W at
                // (8,7) has x above y, one seed on each side.
                for (int i2 = 0; i2 < 9; i2++) {
                    b.blockCell(i2, i2);
                }
                first = commitCell(b.colorer, "W", b.getCell(0, 1));
                assert first != null;
                commitCellAndRecord(b.colorer,  "W", b.getCell(8, 7));
                break;
            case 4:
                b = new ColoredBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                b.blockCell(6, 3);
                b.blockCell(6, 4);
                b.blockCell(4, 6);
                b.blockCell(4, 7);
                b.blockCell(0, 4);
                b.blockCell(0, 6);
                b.blockCell(10, 4);
                b.blockCell(10, 6);
                // Clears row 5 except the centre, 10 positions; (5,5) is skipped, and that is
                // where the X seed goes.
                for (int i2 = 0; i2 < 11; i2++) {
                    if (i2 != 5)
                        b.clearNeighbours(i2, 5);
                }
                first = commitCell(b.colorer, "A", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer,  "X", b.getCell(5, 5));
                commitCellAndRecord(b.colorer, "B", b.getCell(0, 10));
                commitCellAndRecord(b.colorer,  "C", b.getCell(10, 0));
                commitCellAndRecord(b.colorer,  "D", b.getCell(10, 10));
                break;
            case 5:
                b = new ColoredBoard( director, 8, 8);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // The same diagonal wall on an 8 by 8 board, eight cells; B at (0,7) and B at
                // (7,0) sit on opposite sides.
                for (int i2 = 0; i2 < 8; i2++) {
                    b.blockCell(i2, i2);
                }
                first = commitCell(b.colorer, "B", b.getCell(0, 7));
                assert first != null;
                commitCellAndRecord(b.colorer, "B", b.getCell(7, 0));
                break;
            case 6:
                b = new ColoredBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Trace: i2 = 0 clears only (0,0), since the block needs i2 > 0; i2 1 to 9 each
                // block (i2,0) and clear (i2,i2); i2 = 10 does nothing. Row 0 is thus blocked from
                // x 1 to 9, leaving (0,0) and (10,0) open, and the M seed goes on (10,0).
                for (int i2 = 0; i2 < 11; i2++) {
                    if (i2 != 10) {
                        if (i2 > 0)
                            b.blockCell(i2,  0);
                        b.clearNeighbours(i2, i2);
                    }
                }
                // Also blocks the cell just below (0,0), the corner the loop left open.
                b.blockCell(0, 1);
                first = commitCell(b.colorer, "T", b.getCell(0, 5));
                assert first != null;
                commitCellAndRecord(b.colorer,  "M", b.getCell(10, 0));
                break;
            case 7:
                b = new ColoredBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Clears all 55 positions with x above y (11 × 10 / 2); the blocks then take three
                // diagonal cells, and K at (0,5) and E at (8,10) both have x below y.
                for (int x = 0; x < 11; x++)
                    for (int y = 0; y < 11; y++) {
                        if (x > y)
                            b.clearNeighbours(x, y);
                    }
                b.blockCell(0, 0);
                b.blockCell(5, 5);
                b.blockCell(10, 10);
                first = commitCell(b.colorer, "K", b.getCell(0, 5));
                assert first != null;
                commitCellAndRecord(b.colorer, "E", b.getCell(8, 10));
                break;
            case 8:
                b = new ColoredBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Blocks the 55 cells with x above y; the seeds at (0,0), (10,10) and (0,10) all
                // have x at most y, so they stay in the open half.
                for (int x = 0; x < 11; x++)
                    for (int y = 0; y < 11; y++) {
                        if (x > y)
                            b.blockCell(x, y);
                    }
                first = commitCell(b.colorer, "P", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer, "E", b.getCell(10, 10));
                commitCellAndRecord(b.colorer,  "T", b.getCell(0, 10));
                break;
            case 9:
                b = new ColoredBoard( director, 7, 7);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Four diagonal blocks; S at (5,6) lies next to the blocked (5,5) and (6,6).
                b.blockCell(1, 1);
                b.blockCell(2, 2);
                b.blockCell(6, 6);
                b.blockCell(5, 5);
                first = commitCell(b.colorer, "V", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer, "S", b.getCell(5, 6));
                break;
            case 10:
                b = new ColoredBoard( director, 3, 12);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Blocks the middle column x 1 for y 3 to 8, six cells; S at (2,11) and T at (0,5)
                // sit on opposite sides of it.
                for (int y = 3; y < 9; y++) {
                    b.blockCell(1, y);
                }
                first = commitCell(b.colorer, "S", b.getCell(2, 11));
                assert first != null;
                commitCellAndRecord(b.colorer, "T", b.getCell(0, 5));
                break;
            case 11:
                b = new ColoredBoard( director, 5, 7);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Blocks the four corners of the 5 by 7 board; W sits at the centre (2,3).
                b.blockCell(0, 0);
                b.blockCell(0, 6);
                b.blockCell(4, 0);
                b.blockCell(4, 6);
                first = commitCell(b.colorer, "W", b.getCell(2, 3));
                assert first != null;
                commitCellAndRecord(b.colorer, "L", b.getCell(4, 1));
                break;
            case 12:
                b = new ColoredBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Columns 3 and 7 are blocked for y 1 to 9 and columns 1, 2, 4, 6, 8 and 9 are
                // cleared over the same rows. Columns 0, 5 and 10 and rows 0 and 10 are left
                // alone, and all five seeds sit there, for example S at (5,5) and the four
                // corners.
                for (int y = 1; y < 10; y++) {
                    b.clearNeighbours(1, y);
                    b.clearNeighbours(2, y);
                    b.blockCell(3, y);
                    b.clearNeighbours(4, y);
                }
                for (int y = 1; y < 10; y++) {
                    b.clearNeighbours(6, y);
                    b.blockCell(7, y);
                    b.clearNeighbours(8, y);
                    b.clearNeighbours(9, y);
                }
                first = commitCell(b.colorer,  "N", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer,  "S", b.getCell(5, 5));
                commitCellAndRecord(b.colorer,  "H", b.getCell(0, 10));
                commitCellAndRecord(b.colorer,  "P", b.getCell(10, 0));
                commitCellAndRecord(b.colorer,  "O", b.getCell(10, 10));
                break;
            case 13:
                b = new ColoredBoard( director, 5, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Blocks column 2 only at odd y, (2,1), (2,3), (2,5) and (2,7), so its even rows
                // stay open.
                for (int y = 0; y < 9; y++) {
                    if (y % 2 != 0)
                        b.blockCell(2, y);
                }
                first = commitCell(b.colorer, "I", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer,  "E", b.getCell(4, 4));
                break;
            case 14:
                b = new ColoredBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();

                // Blocks the odd columns 1, 3, 5, 7 and 9 in full, 55 cells, leaving six even
                // columns; the seeds sit on columns 0 and 10.
                for (int x = 0; x < 11; x++) {
                    if (x % 2 != 0)
                        for (int y = 0; y < 11; y++) {
                            b.blockCell(x, y);
                        }

                }
                first = commitCell(b.colorer, "A", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer,  "R", b.getCell(10, 10));
                break;
            default:
                b = null;
                break;

        }
        return b;
    }



    /**
     * Returns a MultipleBoard typed as BasicBoard, or null outside levels 0 to 14. Seeds here may
     * carry two or three letters, no level calls blockCell, and every clearNeighbours call comes
     * before the first seed.
     */
    private BasicBoard buildMultipleLevel(int i) {
        MultipleBoard b = null;
        Cell first;
        switch (i) {
            case 0:
                b = new MultipleBoard( director, 5, 7);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // The first seed holds two letters, TH, in one cell; the single-letter A seed goes
                // through the same helper.
                first = commitCell(b.colorer, "TH", b.getCell(0, 2));
                assert first != null;
                commitCellAndRecord(b.colorer, "A", b.getCell(4, 6));
                break;
            case 1:
                b = new MultipleBoard( director, 7, 7);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "HE", b.getCell(1, 1));
                assert first != null;
                commitCellAndRecord(b.colorer, "TH", b.getCell(5, 5));
                commitCellAndRecord(b.colorer, "AN", b.getCell(0, 6));
                break;
            case 2:
                b = new MultipleBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "AT", b.getCell(1, 1));
                assert first != null;
                commitCellAndRecord(b.colorer, "ND", b.getCell(1, 7));
                commitCellAndRecord(b.colorer, "AS", b.getCell(7, 1));
                commitCellAndRecord(b.colorer, "EA", b.getCell(7, 7));
                break;
            case 3:
                b = new MultipleBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Clears column 4 except (4,4), eight positions; the RT seed then goes on that
                // kept cell.
                for (int k = 0; k < 9; k++) {
                    if (k != 4)
                        b.clearNeighbours(4, k);
                }
                first = commitCell(b.colorer, "HE", b.getCell(1, 4));
                assert first != null;
                commitCellAndRecord(b.colorer, "RT", b.getCell(4, 4));
                commitCellAndRecord(b.colorer, "IO", b.getCell(7, 2));
                commitCellAndRecord(b.colorer,  "VE", b.getCell(7, 6));
                commitCellAndRecord(b.colorer,  "A", b.getCell(3, 0));
                commitCellAndRecord(b.colorer, "E", b.getCell(3, 8));
                break;
            case 4:
                b = new MultipleBoard( director, 9, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // The three-letter seeds NCE and ENT share row y 4, at x 3 and x 6.
                first = commitCell(b.colorer, "NCE", b.getCell(3, 4));
                assert first != null;
                commitCellAndRecord(b.colorer, "ENT", b.getCell(6, 4));
                commitCellAndRecord(b.colorer, "A", b.getCell(0, 0));
                commitCellAndRecord(b.colorer, "A", b.getCell(8, 8));
                break;
            case 5:
                b = new MultipleBoard( director, 9, 10);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Clears every position with x at least y for x and y 0 to 8, 9 × 10 / 2 = 45; all
                // four seeds have x below y, for example ER at (1,4) and AR at (7,9).
                for (int x = 0; x < 9; x++)
                    for (int y = 0; y < 9; y++) {
                        if (x >= y) {
                            b.clearNeighbours(x, y);
                        }
                    }
                first = commitCell(b.colorer, "ER", b.getCell(1, 4));
                assert first != null;
                commitCellAndRecord(b.colorer, "RT", b.getCell(1, 8));
                commitCellAndRecord(b.colorer, "OU", b.getCell(3, 8));
                commitCellAndRecord(b.colorer, "AR", b.getCell(7, 9));
                break;
            case 6:
                b = new MultipleBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Six seeds, with OFT and TIS holding three letters each.
                first = commitCell(b.colorer, "OFT", b.getCell(2, 2));
                assert first != null;
                commitCellAndRecord(b.colorer, "LL", b.getCell(4, 4));
                commitCellAndRecord(b.colorer, "SS", b.getCell(5, 2));
                commitCellAndRecord(b.colorer, "OO", b.getCell(10, 8));
                commitCellAndRecord(b.colorer, "TIS", b.getCell(7, 3));
                commitCellAndRecord(b.colorer, "E", b.getCell(0, 10));
                break;
            case 7:
                b = new MultipleBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Clears columns 1, 4 and 7 for y 1 to 10, 30 positions, leaving row 0; the seeds
                // sit in columns 0, 2, 5, 8 and 10.
                for (int k = 1; k < 11; k++) {
                    b.clearNeighbours(1, k);
                    b.clearNeighbours(4, k);
                    b.clearNeighbours(7, k);
                }
                first = commitCell(b.colorer, "OO", b.getCell(0, 9));
                assert first != null;
                commitCellAndRecord(b.colorer, "TIS", b.getCell(2, 7));
                commitCellAndRecord(b.colorer, "A", b.getCell(5, 10));
                commitCellAndRecord(b.colorer, "TT", b.getCell(8, 0));
                commitCellAndRecord(b.colorer, "E", b.getCell(10, 10));

                break;
            case 8:
                b = new MultipleBoard( director, 7, 7);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "ES", b.getCell(0, 6));
                assert first != null;
                commitCellAndRecord(b.colorer, "O", b.getCell(2, 2));
                commitCellAndRecord(b.colorer, "OO", b.getCell(5, 5));
                break;
            case 9:
                b = new MultipleBoard( director, 8, 8);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Clears two vertical pairs, (1,1)-(1,2) and (4,4)-(4,5); the RT seed sits at
                // (3,3) between them.
                b.clearNeighbours(1, 1);
                b.clearNeighbours(1, 2);
                b.clearNeighbours(4, 4);
                b.clearNeighbours(4, 5);
                first = commitCell(b.colorer, "IN", b.getCell(0, 6));
                assert first != null;
                commitCellAndRecord(b.colorer, "RT", b.getCell(3, 3));
                commitCellAndRecord(b.colorer, "ON", b.getCell(6, 6));
                break;
            case 10:
                b = new MultipleBoard( director, 5, 10);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "THA", b.getCell(0, 6));
                assert first != null;
                commitCellAndRecord(b.colorer, "A", b.getCell(3, 2));
                commitCellAndRecord(b.colorer, "U", b.getCell(3, 8));
                break;
            case 11:
                b = new MultipleBoard( director, 7, 10);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "IN", b.getCell(0, 6));
                assert first != null;
                commitCellAndRecord(b.colorer, "OR", b.getCell(1, 1));
                commitCellAndRecord(b.colorer, "OR", b.getCell(6, 9));
                // Three OR seeds at (1,1), (6,9) and (6,0) each get a separate group, the same as
                // repeated single letters.
                commitCellAndRecord(b.colorer, "OR", b.getCell(6, 0));
                break;
            case 12:
                b = new MultipleBoard( director, 10, 10);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                first = commitCell(b.colorer, "M", b.getCell(3, 9));
                assert first != null;
                commitCellAndRecord(b.colorer, "AS", b.getCell(0, 0));
                commitCellAndRecord(b.colorer, "OO", b.getCell(6, 9));
                commitCellAndRecord(b.colorer, "ING", b.getCell(9, 3));
                commitCellAndRecord(b.colorer, "R", b.getCell(5, 1));
                break;
            case 13:
                b = new MultipleBoard( director, 11, 11);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Both halves of the first test compare i2 with 9, so it skips only i2 = 9; the
                // third likewise skips only i2 = 5, and the middle call skips only (1,1).
                for (int i2 = 0; i2 < 11; i2++) {
                    if (i2 - 5 != 4 || i2 != 9)
                        b.clearNeighbours(i2 - 5, i2);
                    if (i2 != 1)
                        b.clearNeighbours(i2, i2);
                    if (i2 + 5 != 10 || i2 != 5)
                        b.clearNeighbours(i2 + 5, i2);
                }
                first = commitCell(b.colorer, "A", b.getCell(2, 0));
                assert first != null;
                commitCellAndRecord(b.colorer, "ENT", b.getCell(2, 9));
                commitCellAndRecord(b.colorer, "D", b.getCell(10, 0));
                commitCellAndRecord(b.colorer, "E", b.getCell(9, 10));
                break;
            case 14:
                b = new MultipleBoard( director, 11, 9);
                b.setCellListener(director.getCellListener());
                b.markBordered();
                // Clears rows 1, 3, 5 and 7 for x 0 to 9, 40 positions, leaving x 10 in those
                // rows; the seeds sit on the even rows, vowels down x 0 and THA and DE at x 8.
                for (int x = 0; x < 10; x++) {
                    b.clearNeighbours(x, 1);
                    b.clearNeighbours(x, 3);
                    b.clearNeighbours(x, 5);
                    b.clearNeighbours(x, 7);
                }
                first = commitCell(b.colorer, "A", b.getCell(0, 0));
                assert first != null;
                commitCellAndRecord(b.colorer, "E", b.getCell(0, 2));
                commitCellAndRecord(b.colorer, "I", b.getCell(0, 4));
                commitCellAndRecord(b.colorer, "O", b.getCell(0, 6));
                commitCellAndRecord(b.colorer, "U", b.getCell(0, 8));
                commitCellAndRecord(b.colorer, "THA", b.getCell(8, 2));
                commitCellAndRecord(b.colorer, "DE", b.getCell(8, 8));
                break;
            default:
                b = null;
                break;
        }
        return b;
    }

}
