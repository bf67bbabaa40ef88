/*
 * Sorts word entries by their start cell, earlier rows first and then earlier columns within a
 * row.
 */
package com.valretia.nagiq2;

import java.util.Comparator;

public final class WordPositionComparator implements Comparator {
    final BasicBoard owner;
    
    public WordPositionComparator(BasicBoard board) {
        owner = board;
    }

    // Orders words by row, then by column.
    @Override
    public final int compare(Object object, Object object2) {
        final WordEntry wordObject = (WordEntry)object;
        final WordEntry wordObject2 = (WordEntry)object2;
        if (wordObject.startRow < wordObject2.startRow) {
            return -1;
        }
        // Reaching this test means startRow is not smaller, so <= holds only when both rows are
        // equal.
        if (wordObject.startRow <= wordObject2.startRow) {
            if (wordObject.startColumn < wordObject2.startColumn) {
                return -1;
            }
            if (wordObject.startColumn == wordObject2.startColumn) {
                return 0;
            }
        }
        // Returned for a later row, or for the same row with a later column. For example, row 2
        // column 5 against row 2 column 3 gives 1.
        return 1;
    }
}
