package com.valretia.nagiq2;

/**
 * Holds one word; word, startOffset and endOffset come from the constructor, while startRow, endRow,
 * startColumn and endColumn stay 0 until assigned.
 */
final class WordEntry {
    String word;
    int startRow;
    int startColumn;
    int endRow;
    int endColumn;
    boolean placed;
    int startOffset;
    int endOffset;
    
    final BoggleSolver solver;
    public WordEntry(BoggleSolver solver, String word, int startOffset, int endOffset) {
        this.solver = solver;
        placed = false;
        this.word = word;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        placed = false;
    }
}
