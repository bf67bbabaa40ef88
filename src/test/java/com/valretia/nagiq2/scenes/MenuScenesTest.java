/*
 * Drives the menu screens end to end through the GameRunner helpers, pressing named actors, typing
 * keys and then checking labels, profiles and settings. Game state is read and changed inside run
 * calls, and after each move the tests wait for the expected scene or let frames pass before
 * looking at actors. One game is started for the whole class, so profiles made by one test remain
 * for the next, and each test makes players under its own names. The on-screen keyboard, language
 * and window mode are put back in finally blocks, so later tests start from English and windowed.
 */
package com.valretia.nagiq2.scenes;

import static com.valretia.nagiq2.GameRunner.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.valretia.core.data.GameState;
import com.valretia.core.data.Languages;
import com.valretia.core.data.Scene;
import com.valretia.core.profiles.Profile;

import org.junit.BeforeClass;
import org.junit.Test;

/** The main menu, players, options, quit and status screens, played through their buttons. */
public class MenuScenesTest {

	@BeforeClass
	public static void startGame() throws Exception {
		// Runs once before any test; every test below shares this game and the profiles it keeps.
		start();
	}

	static void goTo(Scene scene) throws Exception {
		// The change is requested inside run, and waitFor then holds until that scene is current,
		// so callers can look up its actors at once.
		run(() -> { game.managers.sceneManager.changeScene(scene); return null; });
		waitFor(scene, 30);
	}

	/** Makes a player, in English, whose save is on the given scene and plays as it. */
	static GameState player(String name, Scene scene, int points) throws Exception {
		GameState state = run(() -> {
			game.managers.profiles.createProfile(name);
			// The new profile is taken as the last one: with three profiles after creating, index
			// 3 - 1 = 2.
			GameState st = (GameState) game.managers.profiles.getProfile(game.managers.profiles.getCount() - 1);
			st.scene = scene;
			st.language = Languages.ENGLISH;
			st.setPoints(points);
			// Switching user comes after the save's scene is set, so the game opens on that scene,
			// which is awaited below.
			game.managers.switchUser(name);
			return st;
		});
		waitFor(scene, 30);
		return state;
	}

	/** Keys typed on the computer's keyboard reach whatever the screen listens with. */
	static void type(String keys) throws Exception {
		// Each character is sent as its own keyTyped to the current input processor, so "\r"
		// arrives as a carriage return, which the name window takes as Enter; one frame then
		// passes for the whole string.
		for (char key : keys.toCharArray())
			run(() -> Gdx.input.getInputProcessor().keyTyped(key));
		frames(1);
	}

	static String text(String name) throws Exception {
		Actor actor = actor(name);
		// Labels and text buttons give their text; any other actor is cast to TextField, so a
		// different type throws ClassCastException.
		return run(() -> actor instanceof Label ? ((Label) actor).getText().toString()
				: actor instanceof TextButton ? ((TextButton) actor).getText().toString()
				: ((TextField) actor).getText());
	}

	/** The actor and every group holding it are shown. */
	static boolean shown(String name) throws Exception {
		Actor actor = actor(name);
		return run(() -> {
			// Starts at the actor itself and walks up to the root, whose parent is null; one
			// hidden group on the way is enough to return false.
			for (Actor a = actor; a != null; a = a.getParent())
				if (!a.isVisible()) return false;
			return true;
		});
	}

	/** Touches the actor at a point of its own and lets go, as a mouse click there does. */
	static void touchAt(Actor actor, float x, float y) throws Exception {
		run(() -> {
			Stage stage = actor.getStage();
			// Stage.touchDown takes screen coordinates, with y pointing down, so the local point
			// goes to stage and then to screen coordinates; pointer 0 and button 0 is a left
			// click.
			Vector2 at = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
			stage.touchDown((int) at.x, (int) at.y, 0, 0);
			stage.touchUp((int) at.x, (int) at.y, 0, 0);
			return null;
		});
		// Two frames let the screen react to the click before the caller checks it.
		frames(2);
	}

	/** Clicks a slider's track at the given fraction of its width. */
	static void slide(String name, float fraction) throws Exception {
		Actor slider = actor(name);
		// On a slider 200 wide, 0.25 touches x = 50 at half its height; the volume test expects
		// the value to land within 0.05 of the fraction.
		touchAt(slider, slider.getWidth() * fraction, slider.getHeight() / 2);
	}

	static Profile profile(String name) throws Exception {
		return run(() -> {
			// Names are compared exactly, case included; null when no profile has the name, which
			// the delete test uses to prove removal.
			for (Profile p : game.managers.profiles.getProfiles())
				if (p.name.equals(name)) return p;
			return null;
		});
	}

	/** The players screen with its list of players on show, whatever window was left open. */
	static void playersList() throws Exception {
		goTo(Scene.PLAYERS);
		// The players screen may be kept with another window open, such as the duplicate prompt,
		// so its list is shown explicitly after arriving.
		run(() -> { ((ScenePlayers) screen()).showPlayersList(); return null; });
	}

	/** Scrolls the list of players, as a player would, until the part of the actor from y up is in view. */
	static void inView(Actor actor, float y, float height) throws Exception {
		ScrollPane scroll = (ScrollPane) actor("scrollPlayers");
		run(() -> {
			// scrollTo works in the widget's coordinates, so the point (0, y) of the actor is
			// converted into them; updateVisualScroll applies the scroll at once instead of
			// animating it.
			Vector2 at = actor.localToAscendantCoordinates(scroll.getWidget(), new Vector2(0, y));
			scroll.scrollTo(at.x, at.y, actor.getWidth(), height);
			scroll.updateVisualScroll();
			return null;
		});
		frames(2);
	}

	/** Clicks the delete key on the player's row. */
	static void clickDelete(String player) throws Exception {
		// The delete key is the actor named after its player.
		Actor key = actor(player);
		inView(key, 0, key.getHeight());
		click(key);
	}

	/** Types a new player's name on the new player window and presses Enter; the player starts in English. */
	static void newPlayer(String name) throws Exception {
		// Set before the window opens so the new profile is made in English and the English texts
		// checked later match.
		run(() -> game.managers.language = Languages.ENGLISH);
		playersList();
		click("txtbtnCreatePlayer");
		// The name and a carriage return go through type, which submits the window.
		type(name + "\r");
		waitFor(Scene.STORY, 30);
	}

	@Test
	public void theMainMenuButtonsOpenTheMapPlayersOptionsAndQuit() throws Exception {
		player("Menuet", Scene.MAP, 0);
		goTo(Scene.MAINMENU);
		// The welcome label joins the fixed text with the active player's name.
		assertEquals("WELCOME, Menuet", text("lblWelcome"));
		click("txtbtnPlay");
		waitFor(Scene.MAP, 30);
		goTo(Scene.MAINMENU);
		click("btnWelcome");
		waitFor(Scene.PLAYERS, 30);
		goTo(Scene.MAINMENU);
		click("txtbtnOptions");
		waitFor(Scene.OPTIONS, 30);
		goTo(Scene.MAINMENU);
		click("txtbtnQuit");
		waitFor(Scene.QUIT, 30);
		// No closes the quit confirmation and leaves the game running for the following tests.
		click("txtbtnNo");
	}

	@Test
	public void aNewPlayerIsTypedOnTheScreenKeysAndTheKeyboardThenSeesTheStory() throws Exception {
		// Turned off again in finally even if an assertion fails, so no later test runs with the
		// on-screen keys.
		run(() -> game.managers.useOnScreenKeyboard = true);
		try {
			playersList();
			click("txtbtnCreatePlayer");
			assertTrue(shown("edtPlayerName"));
			// k, e, y, x give "keyx", Del removes the x, then s and 7 give "keys7".
			for (String key : new String[] { "k", "e", "y", "x", "Del", "s", "7" })
				click(key);
			assertEquals("keys7", text("edtPlayerName"));
			// The space is not taken by the field: "Typ ed" adds "Typed".
			type("Typ ed");
			assertEquals("keys7Typed", text("edtPlayerName"));
			click("txtbtnOkNewPlayer");
		} finally {
			run(() -> game.managers.useOnScreenKeyboard = false);
		}
		waitFor(Scene.STORY, 30);
		assertEquals("keys7Typed", run(() -> game.managers.profiles.getActive().name));
	}

	@Test
	public void anEmptyNameIsRefusedAndARepeatedOneOffersItsPlayer() throws Exception {
		newPlayer("Dupont");
		goTo(Scene.MAP); // the story ends on the map: the players screen is kept, not built again
		int count = run(() -> game.managers.profiles.getCount());
		playersList();
		click("txtbtnCreatePlayer");
		// A name of only spaces is refused and the name window stays open.
		type("  ");
		click("txtbtnOkNewPlayer");
		assertTrue(shown("edtPlayerName"));
		// The lowercase name still matches "Dupont", and the count checked below proves no second
		// player was made.
		type("dupont");
		click("txtbtnOkNewPlayer");
		assertTrue(shown("lblDuplicateName"));
		assertEquals("There is already a player called Dupont. Do you want to play as this player?", text("lblDuplicateName"));
		assertEquals(count, (int) run(() -> game.managers.profiles.getCount()));
		click("txtbtnCancelPlayAsDuplicate");
		assertTrue(shown("lstPlayers"));
		assertFalse(shown("lblDuplicateName"));
		click("txtbtnCreatePlayer");
		// Enter submits again; the prompt offers the existing player, whose save was left on the
		// map.
		type("dupont\r");
		click("txtbtnPlayAsDuplicate");
		waitFor(Scene.MAP, 30);
		assertEquals("Dupont", run(() -> game.managers.profiles.getActive().name));
		// Back on the players screen the list shows, not the prompt from before.
		goTo(Scene.PLAYERS);
		assertTrue(shown("lstPlayers"));
		assertFalse(shown("lblDuplicateName"));
	}

	@Test
	public void aPlayerPickedInTheListIsPlayed() throws Exception {
		newPlayer("Pickme");
		newPlayer("Passed");
		playersList();
		List list = (List) actor("lstPlayers");
		// Rows run down from the top, so the bottom of row i is height - itemHeight * (i + 1):
		// height 300, rows of 30 and index 2 give 210, touched at its middle, 225.
		float y = run(() -> list.getHeight() - list.getItemHeight() * (Arrays.asList(list.getItems()).indexOf("Pickme") + 1));
		inView(list, y, list.getItemHeight());
		touchAt(list, 50, y + list.getItemHeight() / 2);
		assertEquals("Pickme", run(() -> list.getSelection()));
		click("btnPlayAsUser");
		waitFor(Scene.STORY, 30);
		assertEquals("Pickme", run(() -> game.managers.profiles.getActive().name));
	}

	@Test
	public void aPlayerIsDeletedOnlyOnceTheDeletionIsConfirmed() throws Exception {
		newPlayer("Delia");
		newPlayer("Delbert");
		playersList();
		clickDelete("Delia");
		// Asking first: cancelling keeps the profile, and only the second delete key removes it.
		assertEquals("Do you really want to delete the player Delia?", text("lblDeleteName"));
		click("txtbtnCancelDeleteUser");
		assertNotNull(profile("Delia"));
		clickDelete("Delia");
		click("txtbtnDeleteUser");
		assertNull(profile("Delia"));
		assertTrue(shown("lstPlayers"));
		Actor list = actor("lstPlayers");
		// The list itself is refreshed, not only the profiles.
		assertFalse(Arrays.asList(run(() -> ((List) list).getItems())).contains("Delia"));
		assertNotNull(profile("Delbert"));
	}

	@Test
	public void theLanguageChosenInOptionsChangesTheTextsToSpanishAndBack() throws Exception {
		player("Idiomas", Scene.MAP, 0);
		goTo(Scene.OPTIONS);
		try {
			click("txtbtnLanguage");
			frames(40); // it slides in
			click("toggleLangES");
			click("txtbtnOkLanguage");
			// The title already changes on OK, without leaving the screen.
			assertEquals("Opciones", text("lblWindowTitle"));
			click("txtbtnGoBack");
			waitFor(Scene.MAINMENU, 30);
			assertEquals("Jugar", text("txtbtnPlay"));
			click("txtbtnOptions");
			waitFor(Scene.OPTIONS, 30);
		} finally {
			// Run whatever happened in the try, assuming the options screen is current, so later
			// tests see English again.
			click("txtbtnLanguage");
			frames(40);
			click("toggleLangEN");
			click("txtbtnOkLanguage");
		}
		assertEquals("Options", text("lblWindowTitle"));
	}

	@Test
	public void theVolumeSlidersSetTheMusicAndSoundOfThePlayer() throws Exception {
		newPlayer("Volumen");
		// The profile object is kept from before the sliders move and is checked for exactly the
		// controllers' volumes.
		Profile state = profile("Volumen");
		goTo(Scene.OPTIONS);
		slide("sliderMusicVolume", 0.25f);
		slide("sliderSoundVolume", 0.75f);
		float music = run(() -> game.managers.audioController.getVolume());
		float sound = run(() -> game.managers.soundEffects.getVolume());
		assertEquals(0.25f, music, 0.05f);
		assertEquals(0.75f, sound, 0.05f);
		assertEquals(music, state.musicVolume, 0f);
		assertEquals(sound, state.soundVolume, 0f);
		// once the last player is deleted none is chosen, and a new player keeps the volumes set
		playersList();
		clickDelete("Volumen");
		click("txtbtnDeleteUser");
		newPlayer("Volumen2");
		// The new player takes over the volumes left when no player was chosen.
		assertEquals(music, profile("Volumen2").musicVolume, 0f);
		assertEquals(sound, profile("Volumen2").soundVolume, 0f);
	}

	@Test
	public void theDisplayTogglesSwitchFullscreenAndWindowForThePlayer() throws Exception {
		GameState state = player("Pantalla", Scene.MAP, 0);
		// Starting windowed makes the toggles' state known before any click.
		run(() -> { game.managers.setWindowed(); return null; });
		goTo(Scene.OPTIONS);
		Button window = (Button) actor("toggleWindow");
		Button fullscreen = (Button) actor("toggleFS");
		assertTrue(run(() -> window.isChecked() && !fullscreen.isChecked()));
		try {
			click("toggleFS");
			frames(5);
			assertTrue(run(() -> Gdx.graphics.isFullscreen()));
			// The same profile object is read directly, so the flag is checked without run.
			assertTrue(state.fullscreen);
		} finally {
			click("toggleWindow");
			frames(5);
		}
		assertFalse(run(() -> Gdx.graphics.isFullscreen()));
		assertFalse(state.fullscreen);
	}

	@Test
	public void quitAsksAndNoReturnsToTheScreenUnderneath() throws Exception {
		player("Quitter", Scene.MAP, 0);
		// The map may open with a message window showing; it is closed first.
		if (run(() -> ((SceneMap) screen()).messageWindow.isShowing()))
			click("txtbtnOK");
		click("txtbtnQuit");
		waitFor(Scene.QUIT, 30);
		assertEquals("Are you sure you want to quit?", text("lblConfirm"));
		click("txtbtnNo");
		waitFor(Scene.MAP, 30);
	}

	@Test
	public void theStatusListsThePlayerWithItsScoreAndRank() throws Exception {
		player("Statler", Scene.MAP, 123456);
		if (run(() -> ((SceneMap) screen()).messageWindow.isShowing()))
			click("txtbtnOK");
		click("txtbtnStatus");
		waitFor(Scene.STATUS, 30);
		assertEquals("Statler", text("lblPlayerName"));
		// The score is padded with zeros to nine digits: 123456 becomes "000123456".
		assertEquals("000123456", text("lblPlayerScore"));
		// the table's row of the player shows the same rank and score
		String rank = text("lblPlayerRank");
		assertEquals(rank + " Statler 000123456", run(() -> {
			Actor name = null;
			// The last visible name label reading Statler fixes the row to read.
			for (Actor a : screen().getStage().getActors())
				if (a.isVisible() && "lblTablePlayerName".equals(a.getName()) && ((Label) a).getText().toString().equals("Statler"))
					name = a;
			java.util.List<String> columns = Arrays.asList("lblTableRank", "lblTablePlayerName", "lblTableScore");
			String[] row = new String[3];
			// Visible labels of the three columns within 10 of that row's y fill the slots in
			// column order; with no name found all three stay null and the join gives "null null
			// null".
			for (Actor a : screen().getStage().getActors())
				if (a.isVisible() && name != null && Math.abs(a.getY() - name.getY()) < 10 && columns.contains(a.getName()))
					row[columns.indexOf(a.getName())] = ((Label) a).getText().toString();
			return String.join(" ", row);
		}));
		click("txtbtnGoBack");
		waitFor(Scene.MAP, 30);
	}
}
