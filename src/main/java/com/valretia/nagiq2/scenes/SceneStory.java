/*
 * Runs a timed story sequence on a stage. refresh resets three looping animations and their still
 * images, plays the Slide sound, tweens slidePosition's x from -770 to 0 over 1 s with
 * slideCallback attached, and queues actions on the final image. render acts the stage and the
 * tween manager each frame, then copies that x into whichever animation the sliding flags select.
 * The final image's actions run StorySlideRunnable at 11 s and StoryFinishRunnable at 11 + 0.5 +
 * 3.5 = 15 s after refresh.
 */
package com.valretia.nagiq2.scenes;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.GameState;
import com.valretia.core.data.RainbowMusic;
import com.valretia.core.data.RainbowSound;
import com.valretia.core.data.Scene;
import com.valretia.core.entities.Position;
import com.valretia.core.scenes.IKIStageScreen;
import com.valretia.core.widgets.FilledRect;

public class SceneStory extends IKIStageScreen
{
	public Screen previousScreen = null;
	Image scene1Image;
	Image scene2Image;
	Image scene3Image;
	private Image finalImage;

	StoryLayout animations;

	final TweenManager tweenManager;
	/**
	 * Attached to the first-slide tween in refresh, so it runs when that tween completes.
	 */
	final TweenCallback slideCallback = new StoryTweenCallback(this);
	/**
	 * Only its x is tweened; render writes that value to uno's y, or to dos's or tres's x.
	 */
	final Position slidePosition;
	/**
	 * render checks these in order, so only the first true flag's animation moves in a frame.
	 */
	boolean slidingUno;
	boolean slidingDos;
	boolean slidingCamera;

	public SceneStory(SceneApplicationListener game)
	{
		super(game);

		tweenManager = new TweenManager();
		slidePosition = new Position();

		animations = new StoryLayout(this.game.managers, stage);
		scene1Image = (Image)stage.getRoot().findActor("imgEscena1BN");
		scene2Image = (Image)stage.getRoot().findActor("imgEscena2BN");
		scene3Image = (Image)stage.getRoot().findActor("imgEscena3BN");
		finalImage = (Image)stage.getRoot().findActor("imgFinal");

		FilledRect leftCover, rightCover;

		// Black covers placed at x -1024 and x 1024 and added after the layout, so they draw above
		// it.
		leftCover = new FilledRect(getGame().managers.shapeRenderer, Color.BLACK);
		leftCover.setPosition(-1024.0F, 0);
		leftCover.setVisible(true);
		getStage().addActor(leftCover);

		rightCover = new FilledRect(getGame().managers.shapeRenderer, Color.BLACK);
		rightCover.setPosition(1024.0F, 0);
		rightCover.setVisible(true);
		getStage().addActor(rightCover);
	}

	@Override
	public void render(float delta)
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Stage actions get a delta capped at 1/30 s, so a 100 ms frame advances them only about
		// 33 ms, while the tween manager uses the full delta.
		stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		tweenManager.update(delta);

		if (slidingUno)
		{
			animations.unoAnimation.setY(slidePosition.getX());
		}
		else if (slidingDos)
		{
			animations.dosAnimation.setX(slidePosition.getX());
		}
		else if (slidingCamera)
		{
			// Brought to the front before moving so it slides over the other actors.
			animations.tresAnimation.toFront();
			animations.tresAnimation.setX(slidePosition.getX());
		}

		animations.render(delta);
		stage.draw();
	}

	@Override
	public final void refresh()
	{
		super.refresh();

		final GameState gd = context.dataStore.getGameState();
		assert null != gd;
		// Marks STORY as the current scene in the stored game state.
		gd.scene = Scene.STORY;

		context.soundEffects.play(RainbowSound.Slide);
		// The first slide tweens x from -770 to 0 over 1 s, and StoryTweenCallback runs when it ends.
		slidePosition.setX(-770);
		slidingUno = true;
		slidingDos = false;
		slidingCamera = false;
		Tween.to(slidePosition, 1, 1).target(0).ease(Linear.INOUT).setCallback(slideCallback).start(tweenManager);

		// Still images are hidden and placed; dos and tres start hidden at x 1030, while uno's y
		// starts at the tween's -770.
		scene1Image.setVisible(false);

		scene3Image.setPosition(434, 0);
		scene2Image.setPosition(433.5f, 377);
		scene1Image.setPosition(0, 0);

		animations.unoAnimation.setLoop(true);
		animations.unoAnimation.setY(slidePosition.getX());

		animations.dosAnimation.setVisible(false);
		animations.dosAnimation.setLoop(true);
		animations.dosAnimation.setX(1030);
		animations.dosAnimation.setY(377);
		scene2Image.setVisible(false);

		animations.tresAnimation.setVisible(false);
		animations.tresAnimation.setLoop(true);
		animations.tresAnimation.setX(1030);
		animations.tresAnimation.setY(0);
		scene3Image.setVisible(false);

		// Starts 1024 units up and drops to y 0 over 0.5 s once the 11 s delay ends.
		finalImage.setPosition(0, 1024.0F);
		finalImage.addAction
		(
			Actions.sequence
			(
				Actions.delay(11),
				Actions.run(new StorySlideRunnable(this)),
				Actions.moveTo(0, 0, .5F),
				Actions.delay(3.5F),
				Actions.run(new StoryFinishRunnable(this))
			)
		);
	}

	@Override
	public final void onRefresh()
	{
		super.onRefresh();
	}

	@Override
	public void show()
	{
		super.show();

		context.audioController.play(RainbowMusic.ENDING);
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void hide()
	{
		super.hide();
	}

	@Override
	public void resize(int width, int height)
	{
		super.resize(width, height);
	}

	void gotoMap()
	{
		context.sceneManager.changeScene(Scene.MAP);
	}
}
