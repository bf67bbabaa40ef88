/*
 * Forwards touches on a rack tile to the tutorial director's onTileTapped and does nothing on
 * release.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class LetterClickListener extends InputListener 
{
	final TutorialDirector director;
	
	LetterClickListener(TutorialDirector directorArg)
	{
		this.director = directorArg;
	}
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
	{
		this.director.onTileTapped((LetterTile)event.getListenerActor());
		// Returning true claims the touch so the matching touchUp comes here; the listener actor
		// must be a LetterTile or the cast fails.
		return true;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) 
	{

	}
}
