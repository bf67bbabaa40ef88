package com.valretia.nagiq2;

/**
 * Ways the navigation system can move along a grid
 */
public final class BoardPathFilter implements PositionFilter
{
	BasicBoard board;
	int lastRow 	= -1;
	int lastCol 	= -1;
	
	public BoardPathFilter(BasicBoard board)
	{
		this.board 		= board;
	}
	
	public final void setLastCell(int row, int col)
	{
		this.lastRow = row;
		this.lastCol = col;
	}
	
	/**
	 * x is a row and y a column in a grid one cell larger on each side than the board: for 8 rows,
	 * x runs 0 to 9 and board rows 0 to 7 are x 1 to 8.
	 */
	@Override
	public final boolean test(int x, int y)
	{
		// Last cell pass
		if(x == this.lastRow && y == this.lastCol)
		{
			return true;
		}
        // Cannot pass beyond board rows
        else if(x < 0) 
        {
            return false;
        }
        // Cannot pass beyond board columns
        else if(y < 0)
        {
            return false;
        }
        // Cannot pass beyond board rows
        else if(x > this.board.rows + 1) 
        {
            return false;
        }
        // Cannot pass beyond board columns
        else if(y > this.board.columns + 1)
        {
            return false;
        }
        // Edges always allowed
        else if(x == 0 || y == 0 || x == this.board.rows + 1 || y == this.board.columns + 1)
        {
            return true;
        }
		// Cannot path on holes
		else if(!this.board.getCell(x - 1, y - 1).isVisible())
		{
			return false;
		}
        // Cannot pass over occupied cells
        else if(this.board.getCell(x - 1, y - 1).isPressed())
        {
            return false;
        }
		// Cannot path on selections
        else if(this.board.getCell(x - 1, y - 1).isLoaded())
        {
            return false;
        }
		else
			return true;
	}
}
