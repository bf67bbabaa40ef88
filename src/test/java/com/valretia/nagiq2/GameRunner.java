package com.valretia.nagiq2;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.valretia.core.TestScreens;
import com.valretia.core.data.CoreGame;
import com.valretia.core.data.Scene;
import com.valretia.core.scenes.IKIStageScreen;

/**
 * Starts the game once for all tests, through Main, in its window (run under xvfb-run), with the
 * players saved in a fresh home folder; runs test code on the game's render thread and clicks
 * the actors of the screen on show as a player would.
 */
public final class GameRunner {

	public static CoreGame game;

	public static synchronized CoreGame start() throws Exception {
		if (game != null) return game;
		File home = Files.createTempDirectory("nagiq2-home").toFile();
		System.setProperty("user.home", home.getPath());
		Main.main(new String[0]);
		game = (CoreGame) Gdx.app.getApplicationListener();
		run(() -> null); // returns once create() has run
		return game;
	}

	/** Runs the job at the start of a frame on the render thread and returns its result. */
	public static <T> T run(final Callable<T> job) throws Exception {
		final Object[] result = new Object[1];
		final Throwable[] error = new Throwable[1];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result[0] = job.call();
			} catch (Throwable t) {
				error[0] = t;
			}
			done.countDown();
		});
		if (!done.await(60, TimeUnit.SECONDS)) throw new AssertionError("the game did not run the job");
		if (error[0] instanceof Exception) throw (Exception) error[0];
		if (error[0] != null) throw new AssertionError(error[0]);
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	/** Lets the game render the given number of frames. */
	public static void frames(int count) throws Exception {
		for (int i = 0; i < count; ++i) run(() -> null);
	}

	/** Renders frames until the game shows the scene, for at most the given seconds. */
	public static void waitFor(Scene scene, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (run(() -> game.managers.sceneManager.getCurrentScene()) != scene) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("expected " + scene + " but the game shows "
						+ run(() -> game.managers.sceneManager.getCurrentScene()));
			Thread.sleep(20);
		}
		frames(2);
	}

	/** The screen on show. */
	public static IKIStageScreen screen() {
		return (IKIStageScreen) TestScreens.current(game);
	}

	/** The actor of that name on the screen on show. */
	public static Actor actor(String name) throws Exception {
		return run(() -> screen().getStage().getRoot().findActor(name));
	}

	/** Touches the middle of the actor on screen and lets go, as a mouse click does. */
	public static void click(final Actor actor) throws Exception {
		run(() -> {
			Stage stage = actor.getStage();
			Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			stage.stageToScreenCoordinates(at);
			stage.touchDown((int) at.x, (int) at.y, 0, 0);
			stage.touchUp((int) at.x, (int) at.y, 0, 0);
			return null;
		});
		frames(2);
	}

	public static void click(String name) throws Exception {
		Actor actor = actor(name);
		if (actor == null) throw new AssertionError("no actor " + name + " on " + screen());
		click(actor);
	}
}
