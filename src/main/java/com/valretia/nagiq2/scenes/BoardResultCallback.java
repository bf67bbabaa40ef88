/*
 * Reacts to an integer result: 0 saves a snapshot, re-enables touch on the board group and
 * restarts the board; any other value only re-enables touch.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.core.util.ObjectConsumer;

final class BoardResultCallback implements ObjectConsumer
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
		if(0 == ((Integer)(o)))
		{
			board.director.saveSnapshot();
			board.boardGroup.setTouchable(Touchable.enabled);
			board.director.restartBoard();
		}
		else
		{
			board.boardGroup.setTouchable(Touchable.enabled);
		}
	}
}
