package com.valretia.nagiq2;

import com.badlogic.gdx.Gdx;
import com.valretia.core.data.RainbowSound;
import com.valretia.core.util.Pair;

import java.util.ArrayList;

/**
 * Board holding bugs that are cleared once they can be reached from the border.
 */
public class BugsBoard extends BasicBoard 
{
    // Bugs waiting to be cleared
    protected ArrayList pendingBugs; 
    // Cleared bugs
    protected ArrayList clearedBugs; 
    // Number of bugs placed
    protected int bugCount; 
    
    // Path stuff
    protected BoardPathFilter checker; 
    /**
     * Shared scratch points reused by every path query on this board.
     */
    protected Pair pointA; 
    protected Pair pointB; 
    
    /**
     * Creates a board of the given size.
     * 
     * @param director
     * @param rows
     * @param columns
     */
    public BugsBoard(Director director, int rows, int columns)
    {
        // Construct frame
        super(director, rows, columns);
        
        // Initialize board bug groups
        this.pendingBugs 	= new ArrayList<Cell>();
        this.clearedBugs 	= new ArrayList<Cell>();
        this.bugCount 		= 0;
        
        // Initialize path controller
        this.checker 	= new BoardPathFilter(this);

        // Initialize path helpers
        this.pointA 	= new Pair(0,0);
        this.pointB 	= new Pair(0,0);
    }
    
    /**
     * Cells that are not visible are logged and skipped, so they never count toward bugCount.
     */
    public final void setBlocked(int row, int column)
    {
        // Get specified cell
        Cell cell = this.getCell(row, column);
        
        // Validation
        if(false == cell.isVisible())
        {
            Gdx.app.log("BugBoard","WARNING: Placing bug on invisible board cell: "+ row +", "+ column);
            return;
        }
        
        // Activate cell
        cell.press();
        
        // Add to collection
        this.pendingBugs.add(cell);
        
        // Count placed bugs
        this.bugCount ++;
    }
    
    /**
     * Also runs the assertion-only check in allBugsCleared on every call.
     */
    @Override
    public final boolean isBusy()
    {
        // Check board subclass
        if(!super.isBusy()) return false;
        
        // Check cleared bugs
        if(!this.allBugsCleared()) return false;
        
        return true;
    }
    
    @Override
    public final boolean isWon()
    {
        // Check board subclass
        if(!super.isWon()) return false;
        
        // Check cleared bugs
        if(!this.allBugsCleared()) return false;
        
        return true;
    }
    
    /*=============================================================================*

            Directed board functions

     *=============================================================================*/
    
    private boolean allBugsCleared()
    {
        // Only checked with assertions enabled
        if(BugsBoard.class.desiredAssertionStatus())
        {
            // Flagged legal until disproven false
            boolean honest = true;
            
            // For each bug in the cleared pool 
           	loop:	for(int i = 0; i < this.clearedBugs.size(); i ++)
            {
                // Target bug
                Cell bug1 = (Cell) this.clearedBugs.get(i);
                
                // Over all bugs staring from the current
                for(int j = i + 1; j < this.clearedBugs.size(); j ++)
                {
                    // Target bug
                    Cell bug2 = (Cell) this.clearedBugs.get(j);
                    
                    // set target points
                    this.pointA.set(bug1.getRow() + 1, bug1.getColumn() + 1);
                    this.pointB.set(bug2.getRow() + 1, bug2.getColumn() + 1);
                    
                    // set last cell injector
                    this.checker.setLastCell(bug2.getRow() + 1, bug2.getColumn() + 1);
                    
                    // Setup object
                    Pathfinder path = new Pathfinder(this.checker, this.pointA, this.pointB);
                    
                    // a path between two cleared bugs
                    if(null != path.path)
                    {
                        // Set unproven logic
                        honest = false;
                        
                        // stop at the first one
                        break loop;
                    }
                }
            }
            
            // Validate path status across the board
            assert(honest);
        }
        
        // all placed bugs cleared
        if(this.clearedBugs.size() == this.bugCount)
        { 
            return true;
        }
            
        return false;
    }	
    
    /**
     * Precondition: cell is occupied. Returns false if a path links it to any other pending bug.
     */
    private boolean canPlace(Cell cell)
    {
        assert(cell.isPressed());
        
        // For each pool cell
        for(Cell pcell : (ArrayList<Cell>) this.pendingBugs)
        {
            if(cell == pcell) continue;
            
            this.pointA.set(cell.getRow() + 1, cell.getColumn() + 1);
            this.pointB.set(pcell.getRow() + 1, pcell.getColumn() + 1);
            
            // Set grid reference info
            this.checker.setLastCell(pcell.getRow() + 1, pcell.getColumn() + 1);
            
            // Setup object
            Pathfinder path = new Pathfinder(this.checker, this.pointA, this.pointB);
            
            // connected to another pending bug
            if(null != path.path) return false;
        }
        
        // allow placement
        return true;
    }
    
    @Override
    public final void confirmSelection()
    {
        // Inherited
        super.confirmSelection();
        
        // For each pending cell
        for(Cell cell : (ArrayList<Cell>) this.pendingBugs)
        {
            // Validate
            assert(false == this.clearedBugs.contains(cell));
            
            // set target points, bug to origin
            this.pointA.set(0, 0);
            this.pointB.set(cell.getRow() + 1, cell.getColumn() + 1);
            
            // set last cell, no restrict
            this.checker.setLastCell(cell.getRow() + 1, cell.getColumn() + 1);
            
            // Setup object
            Pathfinder path = new Pathfinder(this.checker, this.pointA, this.pointB);
            
            // Cleared only when no path reaches the bug from the border and none links it to
            // another pending bug; the && skips canPlace when a border path exists.
            if(null == path.path && this.canPlace(cell))
            {
                // Register
                this.clearedBugs.add(cell);
                
                // toggle off visually pressed
                cell.setPressed(false);
                
                // Mark solved - simple animation
                cell.explodeMonster();
                
                // Play sound
                this.soundPlayer.play(RainbowSound.MonsterExplode);
                
                // Add Time
                this.addTime();
            }
        }
        
        // Remove al from pool
        this.pendingBugs.removeAll(this.clearedBugs);
    }
			
}
