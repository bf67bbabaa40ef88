/*
 * Board variant in which setBlocked marks visible cells as colored. A colored cell counts as
 * cleared when it is still selected and revealing after the base selection is confirmed. Winning
 * needs both the base win condition and as many cleared cells as colored ones.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.Gdx;
import com.valretia.core.data.RainbowSound;

import java.util.ArrayList;

public class ColoredBoard extends BasicBoard
{
	protected ArrayList coloredCells = new ArrayList();
	protected ArrayList clearedCells = new ArrayList();
	
	public ColoredBoard(Director director, int rows, int columns)
	{
		super(director, rows, columns);
	}
	
	public final void setBlocked(int row, int column)
	{
		Cell cell = getCell(row, column);

		// Invisible cells are only logged and never counted, so they cannot hold back a win.
		if(cell.isVisible())
		{
			cell.select();
			this.coloredCells.add(cell);
		}
		else
		{
			Gdx.app.log("BugBoard", "WARNING: Coloring invisible board cell: " + row + ", " + column);
		}
	}

	@Override
	public final boolean isWon()
	{
		if(!super.isWon() || !this.allColoredCellsCleared())
		{
			return false;
		}
		return true;
	}
	
	@Override
	public final boolean isBusy()
	{
		if(!super.isBusy() || !this.allColoredCellsCleared())
		{
			return false;
		}
		return true;
	}
	
	// True once every colored cell has been cleared
	private boolean allColoredCellsCleared()
	{
		// Only the counts are compared, not which cells are in each list.
		if(this.clearedCells.size() != this.coloredCells.size())
		{
			return false;
		}
		return true;
	}
	
	@Override
	public final void confirmSelection()
	{
		super.confirmSelection();

		for(Cell cell : this.cells)
		{
			// The asserts below expect these to be colored cells not yet cleared, so each is
			// counted once.
			if(cell.isSelected() && cell.isRevealing())
			{
				assert this.coloredCells.contains(cell);
				assert !this.clearedCells.contains(cell);
				
				this.clearedCells.add(cell);
				
				cell.deselect();	
				this.soundPlayer.play(RainbowSound.MustacheExplode);
				this.addTime();
			}
		}
	}
}
