package com.valretia.nagiq2;

import com.valretia.core.data.GameState;
import com.valretia.core.managers.GameManagers;

import java.util.ArrayList;
import java.util.Collections;

/**
 *  Reference and high score data controller
 */
public class HighScoreTable 
{
    // State
    final GameManagers game;

    // Settings
    final int capacity;
    
    // Data storage
    private ArrayList ranking;
    
    // Reference data
    final GameState tierOne 		= new GameState();
    /**
     * Reference entries that always appear in the ranking, whatever scores were saved.
     */
    final GameState tierTwo 		= new GameState();
    final GameState tierThree 		= new GameState();
    final GameState tierFour		= new GameState();
    final GameState tierFive 		= new GameState();
    final GameState celiaTier 		= new GameState();
    final GameState portiaTier 		= new GameState();
    
    // Sorts the ranking
    private ResultComparator comparator;

    /**
     * The comparator receives this table before the tiers are named and scored.
     */
    public HighScoreTable(GameManagers state)
    { 
        // State
        this.game 		= state;
        
        // Create comparator
        this.comparator	= new ResultComparator(this);
        
        // Defaults
        this.capacity 	= 10;
                
        // Create resources
        this.ranking	= new ArrayList<GameState>(this.capacity);
        
        // Default tier names and scores
        this.tierOne			.name = "Ariel";
        this.tierTwo			.name = "Prospero";
        this.tierThree			.name = "Miranda";
        this.tierFour	        .name = "Rosalind";
        this.tierFive	        .name = "Orlando";
        this.celiaTier			.name = "Celia";
        this.portiaTier			.name = "Portia";
        this.tierOne        	.setPoints(250000);
        this.tierTwo        	.setPoints(180000);
        this.tierThree       	.setPoints(150000);
        this.tierFour       	.setPoints(100000);
        this.tierFive       	.setPoints(50000);
        this.celiaTier      	.setPoints(30000);
        this.portiaTier     	.setPoints(20000);   
    }

    /**
     * Returns the initial capacity of the ranking list
     */
    public final int getCapacity()
    {
        return capacity;
    }
    
    /**
     * Returns the position of the entry in the ranking, or -1 if absent
     */
    public final int rankOf(GameState tier)
    {
    	return this.ranking.indexOf(tier);
    }
    
    /**
     * The live list: the next refreshTiers clears and refills it, so callers holding it see the
     * change.
     */
    public final ArrayList getRanked()
    {
    	return this.ranking;
    }
    
    /**
     * Rebuilds from scratch each call, so the seven tiers are never duplicated.
     */
    public final void refreshTiers()
    {
    	// Checked only when assertions are on; otherwise a null profiles object fails at getProfiles.
    	assert(null != this.game.profiles);

    	// Clear ranks
    	this.ranking.clear();
        
        // Add all ranks
        this.ranking.addAll(this.game.profiles.getProfiles());
        
        // Always keep these tiers
        this.ranking.add(this.tierOne);
        this.ranking.add(this.tierTwo);
        this.ranking.add(this.tierThree);
        this.ranking.add(this.tierFour);
        this.ranking.add(this.tierFive);
        this.ranking.add(this.celiaTier);
        this.ranking.add(this.portiaTier);
        
        // Sort
        Collections.sort(this.ranking, this.comparator);
    }
}
