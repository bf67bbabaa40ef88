/*
 * Exercises the running game through GameRunner: start() launches it before the tests, run()
 * executes each step on the render thread and returns its result, and waitFor() renders frames
 * until the expected scene is current. One test saves a new player's state and reads it back
 * through a second UserProfiles; the others change scenes and answer the quit question.
 */
package com.valretia.core;

import static com.valretia.nagiq2.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.valretia.core.data.GameState;
import com.valretia.core.data.Languages;
import com.valretia.core.data.Scene;
import com.valretia.core.profiles.Profile;
import com.valretia.core.profiles.UserProfiles;

import org.junit.BeforeClass;
import org.junit.Test;

/** The start, the players' save file and the scene changes, in the running game. */
public class CoreTest {

	@BeforeClass
	public static void startGame() throws Exception {
		// start() returns the existing game on later calls, so every test class shares one game
		// and its players.
		start();
	}

	@Test
	public void aPlayerMadeInOneRunIsThereInTheNext() throws Exception {
		Profile loaded = run(() -> {
			game.managers.profiles.createProfile("Roundtrip");
			game.managers.switchUser("Roundtrip");
			GameState state = game.managers.dataStore.getGameState();
			state.setLanguage(Languages.SPANISH);
			state.addPoints(42);
			state.setLevel(1, 3);
			game.managers.dataStore.save();
			// The next run reads the same file
			UserProfiles next = new UserProfiles(game);
			// A second UserProfiles loads what save() wrote, so the checks below read the file
			// rather than the profile that was edited.
			next.load();
			for (int i = 0; i < next.getCount(); ++i)
				if (next.getProfile(i).name.equals("Roundtrip")) return next.getProfile(i);
			return null;
		});
		assertNotNull(loaded);
		// The loaded Profile is cast to GameState to reach the saved language, points and level.
		GameState state = (GameState) loaded;
		assertEquals(Languages.SPANISH, state.getLanguage());
		assertEquals(42, state.getPoints());
		assertEquals(1, state.getLevel());
		assertEquals(3, state.getSublevel());
		assertTrue(loaded.selected);
		// Puts the language back to English, since later tests run in the same game.
		run(() -> { game.managers.dataStore.getGameState().setLanguage(Languages.ENGLISH); return null; });
	}

	@Test
	public void aSceneChangeLoadsItsAtlasesAndShowsIt() throws Exception {
		run(() -> { game.managers.sceneManager.changeScene(Scene.OPTIONS); return null; });
		waitFor(Scene.OPTIONS, 20);
		assertTrue(screen().getClass().getSimpleName().equals("SceneOptions"));
	}

	@Test
	public void closingTheWindowAsksToQuitAndNoGoesBack() throws Exception {
		run(() -> { game.managers.sceneManager.changeScene(Scene.MAINMENU); return null; });
		waitFor(Scene.MAINMENU, 20);
		// Asking the app to exit is expected to show the QUIT scene; answering No returns to the
		// main menu.
		run(() -> { Gdx.app.exit(); return null; });
		waitFor(Scene.QUIT, 5);
		click("txtbtnNo");
		waitFor(Scene.MAINMENU, 5);
	}
}
