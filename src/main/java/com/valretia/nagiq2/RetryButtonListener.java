/*
 * Click handler for a retry button. A click asks the director to maybe end the level, and hovering
 * shows the scene's shared tooltip to the left of the button after a short delay.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.core.widgets.PlainTextButton;

final class RetryButtonListener extends ClickListener {
	final PlainTextButton button;
	final Director director;

	RetryButtonListener(Director dir, PlainTextButton btn) {
		this.director= dir;
		this.button= btn;
	}

	public final void clicked(InputEvent event, float x, float y) {
		this.director.maybeEndLevel();
	}

	@Override
	public final void enter(InputEvent event, float x, float y, int pointer, Actor actor) {
		super.enter(event, x, y, pointer, actor);
		this.director.sceneBoard.tooltip.toFront();
		// Puts the tooltip's right edge 5 units left of the button and 15 units above its y; for
		// example, button x 700 and tooltip width 120 give x 575.
		this.director.sceneBoard.tooltip.setPosition(-5.0F + this.button.getX() - this.director.sceneBoard.tooltip.getPrefWidth(), this.button.getY() + 15.0F);
		this.director.sceneBoard.tooltip.addAction(Actions.sequence(Actions.delay(0.8F), Actions.show(), Actions.fadeIn(0.3F)));
	}

	@Override
	public final void exit(InputEvent event, float x, float y, int pointer, Actor actor) {
		super.exit(event, x, y, pointer, actor);
		// clearActions also cancels a delayed show still pending from enter, so leaving within 0.8
		// s keeps the tooltip hidden.
		this.director.sceneBoard.tooltip.setVisible(false);
		this.director.sceneBoard.tooltip.clearActions();
	}
}
