/*
 * Ties the main menu's fishing animation to pointer hover over one actor. On enter the animation
 * is frozen on its YES key and the actor bobs; on exit it runs again from BASIC.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.valretia.nagiq2.scenes.SceneMainMenu.AnimNagiFishingState;

/**
 * Hover feedback for a main menu actor. Clicking plays.
 */
final class PlayHoverListener extends ClickListener {
		
	final SceneMainMenu menu;
	final Actor actor;
	final float targetY;

	PlayHoverListener(SceneMainMenu menu, Actor actor, float targetY) {
		this.menu = menu;
		this.actor = actor;
		this.targetY = targetY;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		SceneMainMenu.play(menu);
	}
	
	@Override
	public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
		super.enter(event, x, y, pointer, fromActor);
		
		menu.menuAnimator.fishingAnimation.setPaused(true);
		menu.menuAnimator.fishingAnimation.selectKey(AnimNagiFishingState.YES.ordinal());
		
		// The bob only starts when the actor has no pending actions, so re-entering mid-bob never
		// stacks sequences, and the actor is first snapped to targetY. The moves sum to zero (5 -
		// 10 + 5 + 2 - 4 + 2) over 0.36 s, so it ends at targetY.
		if(actor.getActions().size <= 0) {
			actor.setY(targetY);
			actor.addAction(Actions.sequence(
				Actions.moveBy(0f, 5f, 0.08f),
				Actions.moveBy(0f, -10f, 0.08f),
				Actions.moveBy(0f, 5f, 0.08f),
				Actions.moveBy(0f, 2f, 0.04f),
				Actions.moveBy(0f, -4f, 0.04f),
				Actions.moveBy(0f, 2f, 0.04f)
			));
		}
	}
	
	@Override
	public void exit(InputEvent event, float x, float y, int pointer, Actor fromActor) {
		super.exit(event, x, y, pointer, fromActor);
		
		// This undoes enter's freeze only; a bob already running is left to finish.
		menu.menuAnimator.fishingAnimation.setPaused(false);
		menu.menuAnimator.fishingAnimation.selectKey(AnimNagiFishingState.BASIC.ordinal());
	}
}
