package com.valretia.nagiq2.scenes;

import com.valretia.core.callbacks.Callback;

final class BoardResultCallback implements Callback
{
	final SceneBoard board;

	BoardResultCallback(SceneBoard board)
	{
		super();
		this.board = board;
	}

	@Override
	public final void accept(Object o)
	{
		// The argument must be a non-null Integer, or the cast or unboxing throws. Any value other
		// than zero only re-enables input.
		if(0 == ((Integer)(o)))
		{
			board.hud.show();
			board.inputHandler.enable();
			board.hud.hide();
		}
		else
		{
			board.inputHandler.enable();
		}
	}
}
