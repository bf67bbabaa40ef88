/*
 * Draws corner sprites for each cell whose isBordered() is true, choosing them from the cell's
 * eight neighbour flags. Hidden cells get corners inside their own bounds wherever two adjacent
 * sides are set and the diagonal between them is not. Visible cells get outer corners where both
 * sides and the diagonal are unset, and turned corners where both sides are set but the diagonal
 * is not.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;

public final class CellBorderActor extends Actor {

    BasicBoard board;

    public CellBorderActor(BasicBoard board) {
        this.board = board;
    }

    // Draws the corner pieces of the border around the active cells, based on their neighbours.
    @Override
    public final void draw(SpriteBatch spriteBatch, float parentAlpha) {
        // Resets the batch tint so the corner textures are drawn untinted, whatever colour an
        // earlier draw left on the shared batch.
        spriteBatch.setColor(Color.WHITE);
        for (Cell cell : (ArrayList<Cell>) this.board.cells) {
            if (cell.isBordered()) {
                // Each corner test pairs two side flags with the diagonal between them: 6 and 4
                // with 7 for bottom-right, 6 and 3 with 5 for bottom-left, 1 and 4 with 2 for
                // top-right, 1 and 3 with 0 for top-left.
                boolean canMove0 = cell.neighbors.get(0);
                boolean canMove1 = cell.neighbors.get(1);
                boolean canMove2 = cell.neighbors.get(2);
                boolean canMove3 = cell.neighbors.get(3);
                boolean canMove4 = cell.neighbors.get(4);
                boolean canMove5 = cell.neighbors.get(5);
                boolean canMove6 = cell.neighbors.get(6);
                boolean canMove7 = cell.neighbors.get(7);
                // For hidden cells, subtracting the border offset from x + 52 and y + 52 keeps
                // each sprite to the left of x + 52 and below y + 52.
                if (!cell.isVisible()) {
                    if (canMove6 && !canMove7 && canMove4) {
                        spriteBatch.draw(Cell.cornerBottomRight, (cell.getX() + 52.0f) - Cell.borderOffsetX, cell.getY());
                    }
                    if (canMove6 && !canMove5 && canMove3) {
                        spriteBatch.draw(Cell.cornerBottomLeft, cell.getX(), cell.getY());
                    }
                    if (canMove1 && !canMove2 && canMove4) {
                        spriteBatch.draw(Cell.topRight, (cell.getX() + 52.0f) - Cell.borderOffsetX, (cell.getY() + 52.0f) - Cell.borderOffsetY);
                    }
                    if (canMove1 && !canMove0 && canMove3) {
                        spriteBatch.draw(Cell.topLeft, cell.getX(), (cell.getY() + 52.0f) - Cell.borderOffsetY);
                    }
                } else {
                    // For visible cells, when both sides and the diagonal are unset, the corner
                    // goes outside the cell: shifted left or down by the border offset, or
                    // starting at x + 52 or y + 52.
                    if (!canMove6 && !canMove7 && !canMove4) {
                        spriteBatch.draw(Cell.cornerBottomRight, (cell.getX() + 52.0f), cell.getY() - Cell.borderOffsetY);
                    }
                    if (!canMove6 && !canMove5 && !canMove3) {
                        spriteBatch.draw(Cell.cornerBottomLeft, cell.getX() - Cell.borderOffsetX, cell.getY() - Cell.borderOffsetY);
                    }
                    if (!canMove1 && !canMove0 && !canMove3) {
                        spriteBatch.draw(Cell.topLeft, cell.getX() - Cell.borderOffsetX, cell.getY() + 52.0f);
                    }
                    if (!canMove1 && !canMove2 && !canMove4) {
                        spriteBatch.draw(Cell.topRight, (cell.getX() + 52.0f), cell.getY() + 52.0f);
                    }
                    // When both sides are set but the diagonal is not, the opposite-facing sprite
                    // is drawn just past that corner; for example, topLeft goes at the
                    // bottom-right.
                    if (canMove6 && !canMove7 && canMove4) {
                        spriteBatch.draw(Cell.topLeft, cell.getX() + 52.0f, cell.getY() - Cell.borderOffsetY);
                    }
                    if (canMove6 && !canMove5 && canMove3) {
                        spriteBatch.draw(Cell.topRight, cell.getX() - Cell.borderOffsetX, cell.getY() - Cell.borderOffsetY);
                    }
                    if (canMove1 && !canMove0 && canMove3) {
                        spriteBatch.draw(Cell.cornerBottomRight, cell.getX() - Cell.borderOffsetX, cell.getY() + 52.0f);
                    }
                    if (canMove1 && !canMove2 && canMove4) {
                        spriteBatch.draw(Cell.cornerBottomLeft, cell.getX() + 52.0f, cell.getY() + 52.0f);
                    }
                }
            }
        }
    }
}
