/*
 * Keeps a list of colored cell groups and one working group, and merges any groups that share
 * cells. addGroup either stores a new group that overlaps nothing and gives it a color popped from
 * a pool, or replaces every group it overlaps with one merged group. assignColors folds the
 * overlapping stored groups into the working group, then reveals its unrevealed cells one at a
 * time and records that order for getQueue. The overlapping, pending and order collections are
 * scratch state shared by both methods, so getQueue's contents hold only until the next
 * assignColors call.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CellColorer
{
    final Director director;
    /**
     * Working group handed out by getGroup; callers fill its cells before assignColors, which
     * asserts it is not empty.
     */
    final CellGroup group;
    /**
     * Each addGroup call removes every stored group that shares a cell with the new one, so groups
     * added only through addGroup never overlap each other.
     */
    final ArrayList<CellGroup> groups;
    /**
     * Scratch list of stored groups that share cells with the group being processed, cleared at
     * the start of each use.
     */
    final ArrayList overlapping;
    final Set pending;
    final ArrayList<Cell> order;
    /**
     * Pool of unused colors; pop takes the last one added, and colors released by merges go back
     * on the end.
     */
    Array freeColors = new Array(35);

    public CellColorer(Director director)
    {
        this.director = director;
        this.group = new CellGroup();
        this.groups = new ArrayList(20);
        this.overlapping = new ArrayList(20);
        this.pending = new HashSet(50);
        this.order = new ArrayList(50);
        // Each int is a packed RGBA8888 value that Color(int) unpacks; 22 colors are added in all.
        this.freeColors.add(new Color(-1375784961));
        this.freeColors.add(new Color(-1327438081));
        this.freeColors.add(new Color(-589505281));
        this.freeColors.add(new Color(-253326081));
        this.freeColors.add(new Color(-6259969));
        this.freeColors.add(new Color(16711935));
        this.freeColors.add(new Color(-2016478465));
        this.freeColors.add(new Color(-658515713));
        this.freeColors.add(new Color(-480001));
        this.freeColors.add(new Color(-1777153));
        this.freeColors.add(new Color(2147472639));
        this.freeColors.add(new Color(-764862721));
        this.freeColors.add(new Color(-260013825));
        this.freeColors.add(new Color(-1056980737));
        this.freeColors.add(new Color(-630139137));
        this.freeColors.add(new Color(-7601921));
        this.freeColors.add(new Color(-15428609));
        this.freeColors.add(new Color(-421070081));
        this.freeColors.add(new Color(-9849601));
        this.freeColors.add(new Color(-1593859841));
        this.freeColors.add(new Color(-340481));
        this.freeColors.add(new Color(16777215));
    }

    /**
     * Counts the cells of first that second also contains; an empty first set gives 0, and callers
     * only test the result for being above zero.
     */
    public static int countShared(Set first, Set second)
    {
        int count = 0;

        for (Cell cell : (Set<Cell>) first)
        {
            if (second.contains(cell))
            {
                ++count;
            }
        }

        return count;
    }

    /**
     * The new group is stored as is only when it overlaps nothing; otherwise a fresh merged group
     * replaces it and every group it touches.
     */
    public final void addGroup(CellGroup newGroup)
    {
        assert newGroup != null;

        // Cleared first because the list still holds the previous call's overlaps.
        this.overlapping.clear();

        for (CellGroup existing : (ArrayList<CellGroup>) this.groups) {
            if (countShared(existing.cells, newGroup.cells) > 0)
            {
                this.overlapping.add(existing);
            }
        }

        if (this.overlapping.size() == 0)
        {
            this.groups.add(newGroup);
            assert this.freeColors.size > 0;

            // With the pool empty and assertions off, the group falls back to white instead of
            // failing.
            Color color = this.freeColors.size == 0 ? Color.WHITE : (Color)this.freeColors.pop();
            newGroup.color = color;
        }
        else
        {
            // The merged group keeps the colour of the largest group it absorbs
            CellGroup merged = new CellGroup();
            // newGroup itself is not stored in this branch and its color is left untouched; only
            // its cells are copied.
            merged.cells.addAll(newGroup.cells);
            Color color = Color.WHITE;
            int largest = -1;

            for (CellGroup existing : (ArrayList<CellGroup>) this.overlapping) {
                merged.cells.addAll(existing.cells);

                // The strict comparison keeps the first of several equally sized groups. Example:
                // A has 3 cells and is red, B has 5 and is blue, so the merged group ends up blue.
                if (existing.cells.size() > largest)
                {
                    largest = existing.cells.size();
                    color = existing.color;
                }

                // White is never put back in the pool, so it is never handed out as a group's own
                // color.
                if (existing.color != Color.WHITE)
                {
                    Color released = existing.color;
                    this.freeColors.add(released);
                }
            }

            this.groups.removeAll(this.overlapping);
            this.groups.add(merged);
            merged.color = color;

            // The chosen color was just put back in the pool, so it is taken out again while the
            // merged group uses it. In the red and blue example, blue is removed and red stays
            // free.
            if (!color.equals(Color.WHITE))
            {
                assert !color.equals(Color.WHITE);

                assert this.freeColors.indexOf(color, false) >= 0;

                // The false argument makes removeValue compare with equals rather than by
                // identity.
                this.freeColors.removeValue(color, false);
            }
        }
    }

    public final CellGroup getGroup()
    {
        return this.group;
    }

    /**
     * Pulls every stored group that shares a cell with the working group into it, then reveals the
     * unrevealed cells in an order that spreads from already revealed ones.
     */
    public final void assignColors()
    {
        this.overlapping.clear();

        for (CellGroup existing : (ArrayList<CellGroup>) this.groups) {
            if (countShared(existing.cells, this.group.cells) > 0)
            {
                this.overlapping.add(existing);
            }
        }

        for (CellGroup existing : (ArrayList<CellGroup>) this.overlapping) {
            this.group.cells.addAll(existing.cells);
        }

        // The absorbed groups leave the stored list, and the working group is not added to it.
        this.groups.removeAll(this.overlapping);

        assert this.group.cells.size() > 0;

        this.pending.clear();

        // Only unrevealed cells are queued; cells already revealed act as the starting points.
        for (Cell cell : (HashSet<Cell>) this.group.cells)
        {
            if (!cell.isRevealed())
            {
                this.pending.add(cell);
            }
        }

        this.order.clear();

        // Light the cells one by one, always picking one that touches an already lit cell
        while (this.pending.size() > 0)
        {
            Cell next = null;

            // HashSet iteration order decides which qualifying cell goes first, so the order among
            // equally valid cells is not fixed.
            for (Cell candidate : (Set<Cell>) this.pending)
            {
                boolean hasLitNeighbor = false;

                // Directions run from 0 to 7, and only 1, 3, 4 and 6 pass the test below.
                for (int direction = 0; direction <= 7; ++direction)
                {
                    // Only the orthogonal neighbours count
                    if (direction != 0 && direction != 2 && direction != 5 && direction != 7)
                    {
                        Cell neighbor;

                        if ((neighbor = candidate.getNeighbor(direction)) != null && neighbor.isRevealed())
                        {
                            hasLitNeighbor = true;
                            break;
                        }
                    }
                }

                if (hasLitNeighbor)
                {
                    next = candidate;
                    break;
                }
            }

            // Every pass needs at least one pending cell next to a revealed cell; if there is
            // none, next stays null.
            assert next != null;

            // startReveal runs before the cell leaves pending, and completeReveal runs after it
            // has been appended to the order.
            next.startReveal();

            this.pending.remove(next);
            this.order.add(next);
            next.completeReveal();
        }

        assert this.pending.size() == 0;

        assert this.allLit();

        assert this.allLit();
    }

    private boolean allLit()
    {
        for (Cell cell : (HashSet<Cell>) this.group.cells)
        {
            if (!cell.isRevealed())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the live list itself, which the next assignColors call clears and refills.
     */
    public final ArrayList<Cell> getQueue()
    {
        return this.order;
    }

    /**
     * Resets the cells of the working group and of every stored group; the group list and the
     * color pool stay as they are.
     */
    public final void reset()
    {
        this.group.resetCells();

        for (CellGroup existing : (ArrayList<CellGroup>) this.groups)
        {
            existing.resetCells();
        }
    }
}
