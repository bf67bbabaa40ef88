/*
 * Runnable that brings the director's light sparkles in front of the level-clear label, then shows
 * them in a range anchored on that label.
 */
package com.valretia.nagiq2;

final class HighlightTask implements Runnable
{
	final Director director;
	
	HighlightTask(Director director)
	{
		this.director					= director;
	}
	
	@Override	 
	public final void run()
	{
		this.director.lightSparkles.bringSparklesToFront(this.director.levelClearLabel);
        // The range starts 30 units right of the label's own x.
        this.director.lightSparkles.showSparklesInRange(this.director.levelClearLabel.getX() + 30.0F, this.director.levelClearLabel.getY(), 370.0f, 25.0f, 1000.0f, 1000.0f);
				
	}
	
}
