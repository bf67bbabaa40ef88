package com.valretia.nagiq2;

/**
 * Holds one word; text, length and startColumn come from the constructor, while row, column, index
 * and direction stay 0 until assigned.
 */
final class WordEntry {
    String text;
    int row;
    int column;
    int index;
    int direction;
    boolean found;
    int length;
    int startColumn;
    
    final BoardContext board;
    public WordEntry(BoardContext bm, String word, int length, int startColumn) {
        this.board = bm;
        found = false;
        this.text = word;
        this.length = length;
        this.startColumn = startColumn;
        found = false;
    }
}
