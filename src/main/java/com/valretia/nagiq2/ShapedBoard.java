/*
 * Adds skull cells to a basic board. setBlocked registers visible cells as skulls and counts them.
 * After each base confirmSelection, every unhit skull with a revealing cell directly above, below,
 * left or right is hit. A hit plays a sound, records the skull, calls hitBy and adds time. isWon
 * and isBusy hold only when the base board agrees and every registered skull has been hit.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.Gdx;
import com.valretia.core.data.RainbowSound;

import java.util.ArrayList;
import java.util.Iterator;

public class ShapedBoard extends BasicBoard
{
    /**
     * Holds skulls not yet hit; hit ones are removed at the end of each confirmSelection.
     */
    protected ArrayList skullCells;
    protected ArrayList hitSkulls;
    /**
     * The number of skulls registered; allSkullsHit compares it with the size of hitSkulls.
     */
    protected int skullCount;
    static final boolean assertionsDisabled = !ShapedBoard.class
            .desiredAssertionStatus();

    public ShapedBoard(Director director, int rows, int columns)
    {
        super(director, rows, columns);
        skullCells = new ArrayList();
        hitSkulls = new ArrayList();
        skullCount = 0;
    }

    public final void setBlocked(int row, int column)
    {
        Cell cell = getCell(row, column);
        if(!assertionsDisabled && cell == null)
            throw new AssertionError();
        // A skull on an invisible cell is logged and skipped, so it is neither listed nor counted.
        if(!cell.isVisible())
        {
            Gdx.app.log("BugBoard", (new StringBuilder("WARNING: Placing skull on invisible board cell: ")).append(row).append(", ").append(column).toString());
            return;
        } else
        {
            cell.hover();
            skullCells.add(cell);
            skullCount++;
            return;
        }
    }

    @Override
    public final boolean isWon()
    {
        if(super.isWon() && allSkullsHit())
            return true;
        return false;
    }

    @Override
    public final boolean isBusy()
    {
        if(super.isBusy() && allSkullsHit())
            return true;
        return false;
    }

    private boolean allSkullsHit()
    {
        // With no skulls registered, 0 equals 0, so this is true.
        if(hitSkulls.size() == skullCount)
            return true;
        return false;
    }

    private void hitSkull(Cell skull, Cell hitter)
    {
        soundPlayer.play(RainbowSound.Punch);
        hitSkulls.add(skull);
        skull.hitBy(hitter);
        addTime();
    }

    @Override
    public final void confirmSelection()
    {
        // The neighbour checks run after the base confirmation and see whatever reveal state it
        // leaves.
        super.confirmSelection();
        Iterator iterator = skullCells.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            Cell cell = (Cell)iterator.next();
            if(!assertionsDisabled && hitSkulls.contains(cell))
                throw new AssertionError();
            int i = cell.getRow();
            int j = cell.getColumn();
            Cell top = getCell(i - 1, j);
            Cell bottom = getCell(i + 1, j);
            Cell left = getCell(i, j - 1);
            Cell right = getCell(i, j + 1);
            // Neighbours are tried in the order top, bottom, left, right, and null ones are
            // skipped. The first revealing neighbour is the hitter, so a skull is hit at most once
            // per call.
            if(top != null && top.isRevealing())
            {
                hitSkull(cell, top);
                continue;
            }
            if(bottom != null && bottom.isRevealing())
            {
                hitSkull(cell, bottom);
                continue;
            }
            if(left != null && left.isRevealing())
            {
                hitSkull(cell, left);
                continue;
            }
            if(right != null && right.isRevealing())
                hitSkull(cell, right);
        } while(true);
        // Hit skulls are removed only after the loop, because removing them during iteration would
        // make the iterator throw ConcurrentModificationException.
        skullCells.removeAll(hitSkulls);
    }
}
