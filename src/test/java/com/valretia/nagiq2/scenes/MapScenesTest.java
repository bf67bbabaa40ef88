/*
 * Drives the map, victory, story and ending screens of the shared running game through GameRunner.
 * Each test makes its own player with player(), which shapes a GameState, sets its saved scene and
 * switches to it, then waits for that scene to show. lapse() advances the stage's actions in
 * half-second steps so animations end without real waiting, and winLevel() ends a board level with
 * chosen rewards. Tests then click named actors and check both the player's state and the widgets.
 */
package com.valretia.nagiq2.scenes;

import static com.valretia.nagiq2.GameRunner.*;
import static org.junit.Assert.*;

import java.util.EnumSet;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.core.data.GameState;
import com.valretia.core.data.Languages;
import com.valretia.core.data.Scene;
import com.valretia.core.data.UserTrophy;

import org.junit.BeforeClass;
import org.junit.Test;

/** The map, the victory, the story and the ending, played through their screens. */
public class MapScenesTest {

	@BeforeClass
	public static void startGame() throws Exception {
		// start() launches the game only once, so players made here stay in the same game as those
		// of other test classes.
		start();
	}

	/** Makes a player, lets the setup shape its state and switches to it; the game opens its saved scene. */
	static GameState player(String name, Scene scene, Consumer<GameState> setup) throws Exception {
		if (run(() -> game.managers.sceneManager.getCurrentScene()) == scene) {
			// a scene is entered afresh from another one
			run(() -> { game.managers.sceneManager.changeScene(Scene.MAINMENU); return null; });
			waitFor(Scene.MAINMENU, 30);
		}
		GameState state = run(() -> {
			game.managers.profiles.createProfile(name);
			// The new player is taken as the last profile, which relies on createProfile adding it
			// at the end.
			GameState st = (GameState) game.managers.profiles.getProfile(game.managers.profiles.getCount() - 1);
			st.setLanguage(Languages.ENGLISH);
			setup.accept(st);
			// Language and scene are set before switchUser, so the switch opens this player's
			// saved scene in English.
			st.scene = scene;
			game.managers.switchUser(name);
			return st;
		});
		// Scene.NONE is a player with no saved scene, who is shown the STORY first.
		waitFor(scene == Scene.NONE ? Scene.STORY : scene, 30);
		if (scene == Scene.MAP) // islands opening shake a while before they take clicks
			lapse(() -> map().islandButtons.values().stream().allMatch(view -> view.islandButton.isVisible()));
		return state;
	}

	/** Lets the screen's own timed actions run faster than the clock until the condition holds. */
	static void lapse(Callable<Boolean> until) throws Exception {
		// Each pass renders one frame and then moves the stage half a second on, so 2000 passes
		// cover up to 1000 seconds of actions; the assert after the loop fails the test if the
		// condition never held.
		for (int i = 0; i < 2000 && !run(until); ++i)
			run(() -> { screen().getStage().act(0.5f); return null; });
		assertTrue(run(until));
	}

	static SceneMap map() {
		// The cast fails unless the map is the screen on show.
		return (SceneMap) screen();
	}

	/** The board's level-clear timer ends with the given rewards collected. */
	static void winLevel(int points, int coins) throws Exception {
		run(() -> {
			GameState st = game.managers.dataStore.getGameState();
			// The rewards are set just before onTweenComplete is called by hand, so the victory
			// screen starts from these values.
			st.getReward().points = points;
			st.getReward().coins = coins;
			((SceneBoard) screen()).onTweenComplete();
			return null;
		});
		waitFor(Scene.VICTORY, 30);
	}

	@Test
	public void aNewPlayerSeesTheStoryThenTheMap() throws Exception {
		player("Storyteller", Scene.NONE, st -> { });
		// Speeds the story's timed actions until the game moves to the map, where the welcome
		// message waits.
		lapse(() -> game.managers.sceneManager.getCurrentScene() == Scene.MAP);
		waitFor(Scene.MAP, 30);
		assertTrue(run(() -> map().messageWindow.isShowing()));
		click("txtbtnOK");
	}

	@Test
	public void theFirstVisitWelcomesThenAnIslandsLevelOpensTheBoard() throws Exception {
		GameState state = player("Newcomer", Scene.MAP, st -> { });
		assertTrue(run(() -> map().messageWindow.isShowing()));
		assertTrue(run(() -> map().messageWindow.messageLabel.getText().toString().contains("Newcomer")));
		click("txtbtnOK");
		assertFalse(run(() -> map().messageWindow.isShowing()));
		// the first island shakes open, then takes clicks
		lapse(() -> map().islandButtons.get(MapIsland.ARG).islandButton.isVisible());

		click("btnIslaArg");
		IslandLevelSelection arg = run(() -> map().islandButtons.get(MapIsland.ARG).levelSelection);
		assertTrue(run(() -> arg.panel.isVisible()));
		// The lock on the second level shows that only the first is open to a new player.
		assertTrue(run(() -> ((Actor) arg.lockIcons.get(1)).isVisible()));
		click((Actor) arg.currentButtons.get(0));
		waitFor(Scene.BOARD, 30);
		assertEquals(0, state.getLevel());
		assertEquals(0, state.getSublevel());
		assertEquals(Scene.BOARD, state.scene);
	}

	@Test
	public void aLockedIslandRefusesAndAnOpenOneOffersItsReachedLevel() throws Exception {
		GameState state = player("Sailor", Scene.MAP, st -> {
			// Progress on the first two islands plus an unlocked SKULL leaves SCARY locked, so its
			// button shows a message naming SKULL instead of the level panel.
			st.updateLevelProgress(0, 15);
			st.updateLevelProgress(1, 2);
			st.unlockIsland(MapIsland.SKULL);
		});
		click("btnIslaScary");
		assertTrue(run(() -> map().messageWindow.isShowing()));
		assertTrue(run(() -> map().messageWindow.messageLabel.getText().toString().contains("SKULL")));
		assertFalse(run(() -> map().islandButtons.get(MapIsland.SCARY).levelSelection.panel.isVisible()));
		click("txtbtnOK");

		click("btnIslaCalavera");
		IslandLevelSelection skull = run(() -> map().islandButtons.get(MapIsland.SKULL).levelSelection);
		assertTrue(run(() -> skull.panel.isVisible()));
		// Button 2 is the reached level on this island, giving level 1 and sublevel 2.
		click((Actor) skull.currentButtons.get(2));
		waitFor(Scene.BOARD, 30);
		assertEquals(1, state.getLevel());
		assertEquals(2, state.getSublevel());
	}

	@Test
	public void victoryCountsUpAndGoesOnToTheNextLevelThenToTheMap() throws Exception {
		GameState state = player("Winner", Scene.BOARD, st -> {
			st.updateLevelProgress(0, 13);
			st.setLevel(0, 13);
		});
		// With 120 performance points and 500 coins, points end at 120 + 200 = 320, so the coins
		// are not counted as points.
		winLevel(120, 500);
		// Performance and the 200 bonus go to the points
		assertEquals(320, state.getPoints());
		click("txtbtnExit");
		// Exit on the victory screen opens the next level of the same island: sublevel 13 becomes
		// 14.
		waitFor(Scene.BOARD, 30);
		assertEquals(0, state.getLevel());
		assertEquals(14, state.getSublevel());

		// The island's last level: on to the map, where the next island opens
		winLevel(0, 0);
		click("txtbtnExit");
		// Sublevel 14 is the island's last, so this exit leads to the map with level 1 set and
		// SKULL unlocked.
		waitFor(Scene.MAP, 30);
		assertEquals(1, state.getLevel());
		assertFalse(state.isIslandLocked(MapIsland.SKULL));
		assertFalse(run(() -> map().islandButtons.get(MapIsland.SKULL).lockImage.isVisible()));
	}

	@Test
	public void theEndingPlaysAfterTheLastLevelReturnsAndPlaysAgainFromItsStart() throws Exception {
		GameState state = player("Champion", Scene.BOARD, st -> {
			for (int island = 0; island < 4; ++island)
				st.updateLevelProgress(island, 15);
			st.updateLevelProgress(4, 14);
			for (MapIsland island : MapIsland.values())
				st.unlockIsland(island);
			st.setLevel(4, 14);
		});
		winLevel(0, 0);
		click("txtbtnExit");
		waitFor(Scene.ENDING, 30);
		final SceneEnding ending = (SceneEnding) screen();
		// The first caption goes down two rows and back, once
		float lowest = 655;
		// lowest starts at 655 as an upper bound; each pass moves the stage half a second while
		// the first caption is current, for at most 100 passes.
		for (int i = 0; i < 100 && run(() -> ending.currentIndex) == 0; ++i) {
			lowest = Math.min(lowest, run(() -> ending.messageLabel.getY()));
			run(() -> { ending.getStage().act(0.5f); return null; });
		}
		assertEquals(355, lowest, 0.5f);
		lapse(() -> ending.finished);
		// The logo takes the click only once the ending has finished; the player's saved scene is
		// then MAP.
		click("imgLogoikigames");
		waitFor(Scene.MAINMENU, 30);
		assertEquals(Scene.MAP, state.scene);

		// Playing the last level again brings the ending again, from its first image
		click("txtbtnPlay");
		waitFor(Scene.MAP, 30);
		click("btnIslaFrozen");
		// Button 14 is the last level of the last island.
		click((Actor) run(() -> map().islandButtons.get(MapIsland.FROZEN).levelSelection.buttons.get(14)));
		waitFor(Scene.BOARD, 30);
		winLevel(0, 0);
		click("txtbtnExit");
		waitFor(Scene.ENDING, 30);
		final SceneEnding again = (SceneEnding) screen();
		// A new SceneEnding that is not finished, with its logo hidden, shows the ending starts
		// over instead of resuming.
		assertFalse(run(() -> again.finished));
		assertFalse(actor("imgLogoikigames").isVisible());
		assertEquals(1f, run(() -> ((Image) again.images.get(1)).getColor().a), 0f);
	}

	@Test
	public void anEarnedTrophyShowsOnTheMapAndStays() throws Exception {
		player("Collector", Scene.MAP, st -> {
			st.updateLevelProgress(0, 3);
			// as the board awards it
			st.addTrophyToReward(UserTrophy.SKULL);
			st.markTrophyUnlocked(UserTrophy.SKULL);
			st.markTrophiesCounted(EnumSet.of(UserTrophy.SKULL));
		});
		assertTrue(run(() -> map().trophyWidgets.get(MapTrophy.SKULL).frameImage.isVisible()));
		assertFalse(run(() -> map().trophyWidgets.get(MapTrophy.MUSTACHE).frameImage.isVisible()));

		// Leaving to the main menu and back means the check below runs on a map entered afresh.
		click("txtbtnMainMenu");
		waitFor(Scene.MAINMENU, 30);
		click("txtbtnPlay");
		waitFor(Scene.MAP, 30);
		assertTrue(run(() -> map().trophyWidgets.get(MapTrophy.SKULL).frameImage.isVisible()));
	}

	@Test
	public void theMapsStatusAndMainMenuButtons() throws Exception {
		// The Status button opens STATUS and GoBack returns to MAP before the main menu is opened.
		player("Captain", Scene.MAP, st -> st.enableTraces());
		click("txtbtnStatus");
		waitFor(Scene.STATUS, 30);
		click("txtbtnGoBack");
		waitFor(Scene.MAP, 30);
		click("txtbtnMainMenu");
		waitFor(Scene.MAINMENU, 30);
	}

}
