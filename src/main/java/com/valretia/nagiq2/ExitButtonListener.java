/*
 * Click listener for the exit button. A click leaves to the map through Director.exitToMap, and
 * hovering shows the board scene's shared tooltip beside the button.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.core.widgets.PlainTextButton;

final class ExitButtonListener extends ClickListener
{
	final Director director;
	final PlainTextButton tooltipTarget;

	ExitButtonListener(Director directorArg, PlainTextButton targetArg)
	{
		this.director = directorArg;
		this.tooltipTarget = targetArg;
	}

	@Override
	public final void clicked(InputEvent eventArg, float x, float y)
	{
		Director.exitToMap(this.director);
	}

	@Override
	public final void enter(InputEvent eventArg, float x, float y, int pointerArg, Actor fromActor)
	{
		super.enter(eventArg, x, y, pointerArg, fromActor);

		this.director.sceneBoard.tooltip.toFront();
		// The tooltip sits left of the button with a 5 px gap and 15 px higher; for example, a
		// target at x 900 with a 120 px wide tooltip gives x 775.
		this.director.sceneBoard.tooltip.setPosition(this.tooltipTarget.getX() - this.director.sceneBoard.tooltip.getPrefWidth() - 5, this.tooltipTarget.getY() + 15);
		// The tooltip appears only after 0.8 s of hovering, then fades in over 0.3 s.
		this.director.sceneBoard.tooltip.addAction(Actions.sequence(Actions.delay(0.8f), Actions.show(), Actions.fadeIn(0.3f)));
	}
	@Override
	public final void exit(InputEvent eventArg, float x, float y, int pointerArg, Actor toActor)
	{
		super.exit(eventArg, x, y, pointerArg, toActor);

		// Clearing actions cancels a pending delayed show, so the tooltip cannot appear after the
		// pointer has left.
		this.director.sceneBoard.tooltip.setVisible(false);
		this.director.sceneBoard.tooltip.clearActions();
	}
}
