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
		// Taps are ignored while avatar motion is not ready. Otherwise this closes letter
		// selection and restarts the HUD.
		if(!board.avatars.motion.isReady())
		{
			return;
		}
		board.hideLetterSelection();
		board.hud.reset();
		board.hud.start();
	}
}
