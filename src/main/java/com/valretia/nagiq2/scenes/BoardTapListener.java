package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class BoardTapListener extends ClickListener {

	final SceneBoard board;

	BoardTapListener(SceneBoard board)
	{
		super();
		this.board = board;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		// Taps are ignored while the letter window is still sliding. Otherwise this closes letter
		// selection, clears it and hides Lorin's dialog.
		if(board.lorinLetterWindow.getActions().size > 0)
		{
			return;
		}
		board.hideLetterSelection();
		board.director.clearSelection();
		board.director.hideAvatarDialog();
	}
}
