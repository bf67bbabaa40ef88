/*
 * All four methods build the same text from the run and keep the index of the given cell's last
 * letter. They also build a cell list padded to match the string's positions. The check methods
 * ask the model for words, add them to foundWords, report the run's start to the model and mark
 * the covered cells found. The collect methods ask the model for a path, and they reveal and reset
 * the covered cells. They add those cells to filledCells and return them as a CellGroup, or return
 * null when the model finds nothing.
 */
package com.valretia.nagiq2;

import java.util.ArrayList;

/**
 * MultipleBoard takes the unbroken run of unblocked cells through a given cell along its row or
 * column. It asks the model for a word that covers that cell, then marks or collects every cell
 * under the word.
 */
public class MultipleBoard extends BasicBoard
{
    /**
     * True when assertions are off for this class, so each guarded check below runs only with
     * assertions enabled.
     */
    static final boolean assertionsDisabled = !MultipleBoard.class
            .desiredAssertionStatus();

    public MultipleBoard(Director director, int rows, int columns)
    {
        super(director, rows, columns);
    }

    @Override
    protected final void checkWordHorizontal(Cell cell)
    {
        // maxSize only sets the starting capacity; longer text still fits.
        StringBuilder stringbuilder = new StringBuilder(maxSize);
        int col = cell.getColumn();
        int leftMin = col - 1;
        int rightMax = col + 1;
        // col ends as the run's first column. It stays at the cell's own column when the left
        // neighbour is null or blocked, or when the cell is in column 0.
        col = cell.getColumn();
        int endCol = cell.getColumn();
        int i1;
        // Example: with column 1 blocked and the cell at column 4, columns 3 and 2 set col to 3
        // and then 2, and column 1 stops the scan with col = 2.
        for(i1 = leftMin; i1 >= 0; i1--)
        {
            Cell cellNow = getCell(cell.row, i1);
            if(cellNow == null || cellNow.isBlocked())
            {
                col = i1 + 1;
                break;
            }
            col = i1;
        }

        // Appends the left part of the run, from col up to the column just before the cell.
        for(i1 = col; i1 <= leftMin; i1++)
            stringbuilder.append(getCell(cell.row, i1).getText());

        stringbuilder.append(cell.getText());
        // Index of the last character of the cell's own text. With texts "A", "QU" and then cell
        // "B", the string is "AQUB" and startIndex is 3. If the cell's text is empty, this instead
        // points at the last character before it, or is -1 when nothing precedes it.
        int startIndex = stringbuilder.length() - 1;
        // endCol ends as the run's last column. It stays at the cell's column when the next cell
        // is blocked or the cell is in the last column.
        for(i1 = rightMax; i1 < columns; i1++)
        {
            Cell cellNow = getCell(cell.row, i1);
            if(cellNow == null || cellNow.isBlocked())
            {
                endCol = i1 - 1;
                break;
            }
            endCol = i1;
            stringbuilder.append(cellNow.getText());
        }
        if(!assertionsDisabled && col == -1)
            throw new AssertionError();
        if(!assertionsDisabled && endCol == -1)
            throw new AssertionError();
        // Null entries pad multi-letter cells so list indices match string positions.
        ArrayList cellList = new ArrayList();
        // Example: cells "A", "QU", "B" give the list [A, QU, null, B], and each index lines up
        // with the characters of "AQUB".
        for(i1 = col; i1 <= endCol; i1++)
        {
            Cell cellNow = getCell(cell.getRow(), i1);
            if(!assertionsDisabled && cellNow == null)
                throw new AssertionError();
            if(!assertionsDisabled && cellNow.isBlocked())
                throw new AssertionError();
            cellList.add(cellNow);
            for(int l = 1; l < cellNow.getText().length(); l++)
                cellList.add(null);

        }

        HintIndex result = new HintIndex();
        ArrayList words = new ArrayList(20);
        // result receives start and end indices into the text, where endIndex is one past the last
        // letter. words receives the matched words; 20 is only its starting capacity.
        model.findWordsWithCellList(stringbuilder.toString(), startIndex, cellList, result, words);
        // Returns with nothing marked or collected when the model reports no result.
        if(!model.hasResult(result))
            return;
        // Each found word must cover startIndex, so it includes the cell that was checked.
        if(!assertionsDisabled && result.startIndex > startIndex)
            throw new AssertionError();
        if(!assertionsDisabled && result.endIndex - 1 < startIndex)
            throw new AssertionError();
        foundWords.addAll(words);
        // The row and the run's first column are passed, not the word's own first column.
        model.setPathRanges(cell.row, col);
        // The word must start on a real cell, not on padding inside a multi-letter cell.
        Cell cellNow = (Cell)cellList.get(result.startIndex);
        if(!assertionsDisabled && cellNow == null)
            throw new AssertionError();
        int firstCol = cellNow.getColumn();
        cellNow = null;
        // Walks back from the word's last character past any padding to the cell that holds it.
        // For [A, QU, null, B] with endIndex 3, index 2 is null and index 1 gives the QU cell.
        for(int index = result.endIndex - 1; index >= 0 && (cellNow = (Cell)cellList.get(index)) == null; index--)
            ;
        if(!assertionsDisabled && cellNow == null)
            throw new AssertionError();
        int lastCol = cellNow.getColumn();
        // Marks every cell from the word's first column to its last column, including the cell
        // that was checked.
        for(int k2 = firstCol; k2 <= lastCol; k2++)
        {
            Cell cellNow2 = getCell(cell.getRow(), k2);
            if(!assertionsDisabled && !cellNow2.isLoaded())
                throw new AssertionError();
            if(!assertionsDisabled && cellNow2.isBlocked())
                throw new AssertionError();
            cellNow2.markFound();
        }

    }

    /**
     * Mirrors checkWordHorizontal along the cell's column, with rows in place of columns, and the
     * run ending at the last row or at a blocked or null cell.
     */
    @Override
    protected final void checkWordVertical(Cell cell)
    {
        StringBuilder stringbuilder = new StringBuilder(maxSize);
        int row = cell.getRow();
        int rowMin = row - 1;
        int rowMax = row + 1;
        // row ends as the run's first row, and stays at the cell's row when the row above is
        // blocked or missing, or when the cell is in row 0.
        row = cell.getRow();
        int endRow = cell.getRow();
        int j1;
        for(j1 = rowMin; j1 >= 0; j1--)
        {
            Cell cellNow = getCell(j1, cell.getColumn());
            if(cellNow == null || cellNow.isBlocked())
            {
                row = j1 + 1;
                break;
            }
            row = j1;
        }

        for(j1 = row; j1 <= rowMin; j1++)
            stringbuilder.append(getCell(j1, cell.getColumn()).getText());

        stringbuilder.append(cell.getText());
        // Points at the last character of the cell's text within the column string, with the same
        // empty-text case as the row version.
        int startIndex = stringbuilder.length() - 1;
        for(j1 = rowMax; j1 < rows; j1++)
        {
            Cell cellNow = getCell(j1, cell.getColumn());
            if(cellNow == null || cellNow.isBlocked())
            {
                endRow = j1 - 1;
                break;
            }
            endRow = j1;
            stringbuilder.append(cellNow.getText());
        }
        if(!assertionsDisabled && row == -1)
            throw new AssertionError();
        if(!assertionsDisabled && endRow == -1)
            throw new AssertionError();
        ArrayList cellList = new ArrayList();
        // Adds one null after the cell for each extra character of a multi-letter cell, as the row
        // version does.
        for(j1 = row; j1 <= endRow; j1++)
        {
            Cell cellNow = getCell(j1, cell.getColumn());
            if(!assertionsDisabled && cellNow == null)
                throw new AssertionError();
            if(!assertionsDisabled && cellNow.isBlocked())
                throw new AssertionError();
            cellList.add(cellNow);
            for(int k1 = 1; k1 < cellNow.getText().length(); k1++)
                cellList.add(null);

        }

        HintIndex result = new HintIndex();
        ArrayList words = new ArrayList(20);
        model.findWordsWithCellList(stringbuilder.toString(), startIndex, cellList, result, words);
        if(!model.hasResult(result))
            return;
        if(!assertionsDisabled && result.startIndex > startIndex)
            throw new AssertionError();
        if(!assertionsDisabled && result.endIndex - 1 < startIndex)
            throw new AssertionError();
        foundWords.addAll(words);
        // Unlike the row case, the model is given the column and the run's first row through
        // setPathRangesInColumn.
        model.setPathRangesInColumn(cell.column, row);
        Cell cellNow = (Cell)cellList.get(result.startIndex);
        if(!assertionsDisabled && cellNow == null)
            throw new AssertionError();
        int firstRow = cellNow.getRow();
        cellNow = null;
        // Steps back over padding to find the cell holding the word's last letter.
        for(int index = result.endIndex - 1; index >= 0 && (cellNow = (Cell)cellList.get(index)) == null; index--);
        if(!assertionsDisabled && cellNow == null)
            throw new AssertionError();
        int lastRow = cellNow.getRow();
        // Every row from the word's first row to its last row is marked found.
        for(int k2 = firstRow; k2 <= lastRow; k2++)
        {
            Cell cellNow2 = getCell(k2, cell.getColumn());
            if(!assertionsDisabled && !cellNow2.isLoaded())
                throw new AssertionError();
            if(!assertionsDisabled && cellNow2.isBlocked())
                throw new AssertionError();
            cellNow2.markFound();
        }
    }

    /**
     * Finds the run and maps indices as checkWordHorizontal does, but uses findPathsWithCellList.
     * It collects no words and makes no setPathRanges call.
     */
    @Override
    protected final CellGroup collectHorizontal(Cell cell1)
    {
        StringBuilder stringbuilder = new StringBuilder(maxSize);
        int col = cell1.getColumn();
        int leftMin = col - 1;
        int rightMax = col + 1;
        col = cell1.getColumn();
        int endCol = cell1.getColumn();
        int i1;
        for(i1 = leftMin; i1 >= 0; i1--)
        {
            Cell cellL = getCell(cell1.row, i1);
            if(cellL == null || cellL.isBlocked())
            {
                col = i1 + 1;
                break;
            }
            col = i1;
        }

        for(i1 = col; i1 <= leftMin; i1++)
            stringbuilder.append(getCell(cell1.row, i1).getText());

        stringbuilder.append(cell1.getText());
        // insertIndex has the same meaning as startIndex in the check methods.
        int insertIndex = stringbuilder.length() - 1;

        for(i1 = rightMax; i1 < columns; i1++)
        {
            Cell cellN = getCell(cell1.row, i1);
            if(cellN == null || cellN.isBlocked())
            {
                endCol = i1 - 1;
                break;
            }
            endCol = i1;
            stringbuilder.append(cellN.getText());
        }
        if(!assertionsDisabled && col == -1)
            throw new AssertionError();
        if(!assertionsDisabled && endCol == -1)
            throw new AssertionError();
        ArrayList cellList = new ArrayList();
        for(i1 = col; i1 <= endCol; i1++)
        {
            Cell cellX = getCell(cell1.getRow(), i1);
            if(!assertionsDisabled && cellX == null)
                throw new AssertionError();
            if(!assertionsDisabled && cellX.isBlocked())
                throw new AssertionError();
            cellList.add(cellX);
            for(int l = 1; l < cellX.getText().length(); l++)
                cellList.add(null);

        }

        HintIndex result = new HintIndex();
        model.findPathsWithCellList(stringbuilder.toString(), insertIndex, cellList, result);
        // A null return means no path covers the cell, and no cell has been changed.
        if(!model.hasResult(result))
            return null;
        if(!assertionsDisabled && result.startIndex > insertIndex)
            throw new AssertionError();
        if(!assertionsDisabled && result.endIndex - 1 < insertIndex)
            throw new AssertionError();
        Cell cellT = (Cell)cellList.get(result.startIndex);
        if(!assertionsDisabled && cellT == null)
            throw new AssertionError();
        int firstCol = cellT.getColumn();
        cellT = null;
        // As in the check methods, the word's end index is mapped back to a cell by skipping
        // padding.
        for(int index = result.endIndex - 1; index >= 0 && (cellT = (Cell)cellList.get(index)) == null; index--)
            ;
        if(!assertionsDisabled && cellT == null)
            throw new AssertionError();
        int lastCol = cellT.getColumn();
        // The group receives the covered cells in column order, from firstCol to lastCol.
        CellGroup cellGroup = new CellGroup();
        for(int k2 = firstCol; k2 <= lastCol; k2++)
        {
            Cell cellM = getCell(cell1.getRow(), k2);
            if(!assertionsDisabled && !cellM.isLoaded())
                throw new AssertionError();
            if(!assertionsDisabled && cellM.isBlocked())
                throw new AssertionError();
            cellGroup.addCell(cellM);
            cellM.startReveal();
            cellM.resetState();
            filledCells.add(cellM);
        }

        return cellGroup;
    }

    /**
     * Mirrors collectHorizontal along the cell's column, returning the covered rows as a group or
     * null.
     */
    @Override
    protected final CellGroup collectVertical(Cell cell)
    {
        StringBuilder stringbuilder = new StringBuilder(maxSize);
        int row = cell.getRow();
        int rowMin = row - 1;
        int rowMax = row + 1;
        row = cell.getRow();
        int endRow = cell.getRow();
        int i1;
        for(i1 = rowMin; i1 >= 0; i1--)
        {
            Cell cellZ = getCell(i1, cell.getColumn());
            if(cellZ == null || cellZ.isBlocked())
            {
                row = i1 + 1;
                break;
            }
            row = i1;
        }

        for(i1 = row; i1 <= rowMin; i1++)
            stringbuilder.append(getCell(i1, cell.getColumn()).getText());

        stringbuilder.append(cell.getText());
        // Index of the cell's last character in the column string.
        int insertIndex = stringbuilder.length() - 1;

        for(i1 = rowMax; i1 < rows; i1++)
        {
            Cell cellP = getCell(i1, cell.getColumn());
            if(cellP == null || cellP.isBlocked())
            {
                endRow = i1 - 1;
                break;
            }
            endRow = i1;
            stringbuilder.append(cellP.getText());
        }
        if(!assertionsDisabled && row == -1)
            throw new AssertionError();
        if(!assertionsDisabled && endRow == -1)
            throw new AssertionError();
        ArrayList cellList = new ArrayList();
        for(i1 = row; i1 <= endRow; i1++)
        {
            Cell cellQ = getCell(i1, cell.getColumn());
            if(!assertionsDisabled && cellQ == null)
                throw new AssertionError();
            if(!assertionsDisabled && cellQ.isBlocked())
                throw new AssertionError();
            cellList.add(cellQ);
            for(int l = 1; l < cellQ.getText().length(); l++)
                cellList.add(null);

        }

        HintIndex result = new HintIndex();
        model.findPathsWithCellList(stringbuilder.toString(), insertIndex, cellList, result);
        // No path means null and no cell changes.
        if(!model.hasResult(result))
            return null;
        if(!assertionsDisabled && result.startIndex > insertIndex)
            throw new AssertionError();
        if(!assertionsDisabled && result.endIndex - 1 < insertIndex)
            throw new AssertionError();
        Cell cellT = (Cell)cellList.get(result.startIndex);
        if(!assertionsDisabled && cellT == null)
            throw new AssertionError();
        int firstRow = cellT.getRow();
        cellT = null;
        for(int index = result.endIndex - 1; index >= 0 && (cellT = (Cell)cellList.get(index)) == null; index--)
            ;
        if(!assertionsDisabled && cellT == null)
            throw new AssertionError();
        int lastRow = cellT.getRow();
        CellGroup cellGroup = new CellGroup();
        // Every row from firstRow to lastRow joins the group, starts revealing, is reset and is
        // added to filledCells.
        for(int k2 = firstRow; k2 <= lastRow; k2++)
        {
            Cell cellM = getCell(k2, cell.getColumn());
            if(!assertionsDisabled && !cellM.isLoaded())
                throw new AssertionError();
            if(!assertionsDisabled && cellM.isBlocked())
                throw new AssertionError();
            cellGroup.addCell(cellM);
            cellM.startReveal();
            cellM.resetState();
            filledCells.add(cellM);
        }

        return cellGroup;
    }
}
