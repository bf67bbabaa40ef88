package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class LetterClickListener extends InputListener 
{
	final TutorialDirector menu;
	
	LetterClickListener(TutorialDirector menuArg)
	{
		this.menu = menuArg;
	}
	
	@Override
	public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
	{
		this.menu.animateButton((LetterTile)event.getListenerActor());
		return true;
	}
	
	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) 
	{

	}
}
