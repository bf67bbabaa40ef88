package com.valretia.nagiq2;

final class HighlightTask implements Runnable
{
	final Director director;
	
	HighlightTask(Director Directorcina)
	{
		this.director					= Directorcina;
	}
	
	/**
	 * highlightedActor must be set before this runs; the area starts 30 units right of the actor
	 * and is 370 by 25.
	 */
	@Override	 
	public final void run()
	{
		((Director) this.director).lightSparkles.bringSparklesToFront(((Director) this.director).levelClearLabel);
        ((Director) this.director).lightSparkles.showSparklesInRange(((Director) this.director).levelClearLabel.getX() + 30.0F, ((Director) this.director).levelClearLabel.getY(), 370.0f, 25.0f, 1000.0f, 1000.0f);
				
	}
	
}
