package com.valretia.nagiq2;

import static com.valretia.nagiq2.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.core.data.GameState;
import com.valretia.core.data.Languages;
import com.valretia.core.data.Scene;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Plays board levels through the board screen: rack tiles and cells are clicked as a player
 * does. The rack's letters are random, so each test first sets them with the rack's own call.
 */
public class BoardLevelTest {

	@BeforeClass
	public static void startGame() throws Exception {
		start();
	}

	/** Makes the player (once) and opens the level's board as the map does. */
	static BasicBoard open(String player, int world, int level) throws Exception {
		run(() -> {
			if (game.managers.profiles.getProfiles().stream().noneMatch(p -> p.name.equals(player)))
				game.managers.profiles.createProfile(player);
			game.managers.switchUser(player);
			GameState state = game.managers.dataStore.getGameState();
			state.setLevel(world, level);
			game.managers.sceneManager.changeScene(Scene.BOARD);
			return null;
		});
		waitFor(Scene.BOARD, 30);
		frames(60); // the cells fly in
		return board();
	}

	static BasicBoard board() throws Exception {
		return run(() -> {
			for (Actor actor : screen().getStage().getRoot().getChildren())
				if (actor instanceof BasicBoard) return (BasicBoard) actor;
			return null;
		});
	}

	/** The rack shows these letters (padded to its size). */
	static void rack(BasicBoard board, String letters) throws Exception {
		run(() -> {
			StringBuilder all = new StringBuilder(letters);
			while (all.length() < board.rack.getTiles().size()) all.append('Q');
			board.rack.setLetters(all.substring(0, board.rack.getTiles().size()));
			for (LetterTile tile : board.rack.getTiles()) tile.setVisible(true);
			return null;
		});
	}

	/** Clicks the rack tile with the letter, then the cell. */
	static void place(BasicBoard board, String letter, int row, int column) throws Exception {
		LetterTile tile = run(() -> board.rack.getTiles().stream()
				.filter(t -> t.isVisible() && t.getLetter().equalsIgnoreCase(letter)).findFirst().orElse(null));
		assertNotNull("no tile " + letter, tile);
		click(tile);
		click(cell(board, row, column));
	}

	static Cell cell(BasicBoard board, int row, int column) throws Exception {
		return run(() -> board.getCell(row, column));
	}

	static void play() throws Exception {
		click("btnPlay");
		frames(30);
	}

	static int points() throws Exception {
		return run(() -> game.managers.dataStore.getGameState().getPoints());
	}

	static boolean hasWord(BasicBoard board, String word) throws Exception {
		return run(() -> board.director.wordBoard.hasWord(word));
	}

	static boolean visible(String name) throws Exception {
		return run(() -> screen().getStage().getRoot().findActor(name).isVisible());
	}

	@Test
	public void aBasicLevelScoresItsWordsAndGivesBackALetterThatMakesNone() throws Exception {
		// Level 1-1: R at (0,2), A at (1,4).
		BasicBoard board = open("BoardBasic", 0, 0);
		rack(board, "ATQ");
		place(board, "A", 0, 3);
		assertFalse(hasWord(board, "RA"));
		place(board, "T", 0, 4);
		assertTrue(hasWord(board, "RAT"));
		place(board, "Q", 3, 0);
		assertTrue(run(() -> board.getCell(3, 0).isLoaded()));
		play();
		assertEquals(3, points());
		assertEquals("RAT", run(() -> board.getCell(0, 2).getText() + board.getCell(0, 3).getText() + board.getCell(0, 4).getText()));
		assertFalse(run(() -> board.getCell(3, 0).isLoaded()));
		assertFalse(run(() -> board.isWon())); // the A at (1,4) is not joined yet
	}

	@Test
	public void joiningEveryLetterWinsRetryRestartsAndExitGoesToTheMap() throws Exception {
		BasicBoard board = open("BoardFlow", 0, 0);
		rack(board, "A");
		place(board, "A", 0, 3);
		click("txtbtnCancel"); // RETRY asks first
		assertTrue(visible("groupMessageWindow"));
		frames(70); // it slides in
		click("txtbtnOK");
		waitFor(Scene.BOARD, 10);
		frames(60);
		BasicBoard again = board();
		assertNotSame(board, again);
		assertFalse(run(() -> again.getCell(0, 3).isLoaded()));

		click("txtbtnReset"); // a new deck counts down on the button
		frames(10);
		click("txtbtnExit");
		waitFor(Scene.MAP, 10);

		BasicBoard level = open("BoardFlow", 0, 0);
		assertEquals(com.valretia.nagiq2.scenes.Messages.getMessage("Director.2"),
				run(() -> ((com.valretia.core.widgets.PlainTextButton) screen().getStage().getRoot().findActor("txtbtnReset")).getText().toString()));
		rack(level, "ATX");
		place(level, "A", 0, 3);
		place(level, "T", 0, 4); // RAT
		place(level, "X", 2, 4); // TAX joins the A at (1,4)
		play();
		waitFor(Scene.VICTORY, 20);
		assertEquals(1, (int) run(() -> game.managers.dataStore.getGameState().getSublevel()));
	}

	@Test
	public void resetTakesClicksAgainOnceAnUnlockedLetterHasShown() throws Exception {
		BasicBoard board = open("BoardUnlock", 0, 0);
		run(() -> { game.managers.dataStore.getGameState().setPoints(4997); return null; }); // RAT reaches 5,000
		rack(board, "AT");
		place(board, "A", 0, 3);
		place(board, "T", 0, 4);
		click("btnPlay");
		assertEquals(7, (int) run(() -> game.managers.dataStore.getGameState().getLives()));
		Actor reset = actor("txtbtnReset");
		assertEquals(Touchable.disabled, run(() -> reset.getTouchable()));
		for (int i = 0; i < 600 && run(() -> reset.getTouchable()) == Touchable.disabled; ++i)
			frames(1);
		assertFalse(visible("lblUnlockedLetter")); // not before the banner is gone
		assertEquals(Touchable.enabled, run(() -> reset.getTouchable()));
		click(reset);
		assertTrue(run(() -> board.director.started));
	}

	@Test
	public void aWinThatEarnsTwoTrophiesEndsTheLevelOnce() throws Exception {
		// Level 1-3: M at (2,2), A at (5,5). The winning play earns two trophies: the JEWEL for the
		// whole rack used with a full dock, the SHELL for the many words it makes.
		open("BoardTrophies", 0, 2);
		run(() -> { game.managers.dataStore.getGameState().setLives(GameState.getMaxLives()); return null; });
		BasicBoard board = open("BoardTrophies", 0, 2); // the rack fills the whole dock
		rack(board, "OATUNSEAAT");
		place(board, "O", 3, 2);
		place(board, "A", 4, 2);
		place(board, "T", 5, 2); // MOAT
		place(board, "U", 5, 3);
		place(board, "N", 5, 4);
		place(board, "S", 5, 6); // TUNAS
		place(board, "E", 6, 6);
		place(board, "A", 7, 6); // SEA
		place(board, "A", 2, 3);
		place(board, "T", 2, 4); // MAT
		play();
		int before = 0;
		for (int dialog = 0; dialog < 2; ++dialog) {
			for (int i = 0; i < 600 && !visible("groupTreasureWindow"); ++i)
				frames(1);
			frames(30); // it slides in
			before = points();
			click("txtbtnTrophyWindowClose");
		}
		waitFor(Scene.VICTORY, 20);
		frames(30);
		GameState state = run(() -> game.managers.dataStore.getGameState());
		assertEquals(3, (int) run(() -> state.getSublevel()));
		// performance and bonus, with the 200 of the seal, are added once
		assertEquals(before + run(() -> state.getReward().points + state.getReward().gems) + 200, points());
	}

	@Test
	public void aSkullIsHitByAConfirmedWordNextToIt() throws Exception {
		// Level 2-2: a skull at (6,8), the cells above it free.
		BasicBoard board = open("BoardSkull", 1, 1);
		assertTrue(run(() -> board.getCell(6, 8).isHovered()));
		rack(board, "CAT");
		place(board, "C", 3, 8);
		place(board, "A", 4, 8);
		place(board, "T", 5, 8);
		assertTrue(run(() -> board.getCell(6, 8).isHovered())); // not yet played
		play();
		assertFalse(run(() -> board.getCell(6, 8).isHovered()));
		assertEquals(3 + 100, points());
	}

	@Test
	public void aBugIsClearedOnlyOnceLettersCloseItIn() throws Exception {
		// Level 3-2: a bug at (4,1).
		BasicBoard board = open("BoardBug", 2, 1);
		rack(board, "CATAT");
		place(board, "C", 3, 0);
		place(board, "A", 4, 0);
		place(board, "T", 5, 0); // CAT down
		place(board, "A", 3, 1);
		place(board, "T", 3, 2); // CAT across
		play();
		assertTrue(run(() -> board.getCell(4, 1).isPressed())); // still reached through (4,2)
		assertEquals(3, points());
		rack(board, "ENE");
		place(board, "E", 4, 2);
		place(board, "N", 5, 2); // TEN down
		place(board, "E", 5, 1); // TEN across
		play();
		assertFalse(run(() -> board.getCell(4, 1).isPressed()));
		assertEquals(3 + 3 + 100, points());
	}

	@Test
	public void mustachesUnderAConfirmedWordAreCleared() throws Exception {
		// Level 4-2: mustaches on rows 2 to 4, columns 2 to 4.
		BasicBoard board = open("BoardMustache", 3, 1);
		rack(board, "CAT");
		place(board, "C", 2, 2);
		place(board, "A", 2, 3);
		place(board, "T", 2, 4);
		play();
		for (int column = 2; column <= 4; ++column) {
			final int c = column;
			assertFalse(run(() -> board.getCell(2, c).isSelected()));
			assertTrue(run(() -> board.getCell(3, c).isSelected()));
		}
		assertEquals(3 + 300, points());
	}

	@Test
	public void theThirdMustacheLevelHasItsCInBothLanguages() throws Exception {
		// Level 4-3: L at (1,1), (3,7) and (7,2), C at (7,0); each language has its own levels.
		Languages language = run(() -> game.managers.language);
		try {
			for (Languages each : new Languages[] { Languages.ENGLISH, Languages.SPANISH }) {
				run(() -> game.managers.language = each);
				BasicBoard board = open("BoardMustache" + each, 3, 2);
				assertEquals("L", run(() -> board.getCell(7, 2).getText()));
				assertEquals("C", run(() -> board.getCell(7, 0).getText()));
			}
		} finally {
			run(() -> game.managers.language = language);
		}
	}

	@Test
	public void aRunThroughAMultiLetterCellJoinsAllItsLetters() throws Exception {
		// Level 5-2: HE at (1,1).
		BasicBoard board = open("BoardMultiple", 4, 1);
		assertEquals("HE", run(() -> board.getCell(1, 1).getText()));
		rack(board, "TN");
		place(board, "T", 1, 0);
		place(board, "N", 1, 2);
		assertTrue(hasWord(board, "THEN"));
		play();
		assertEquals("THEN".length() + "THE".length() + "HEN".length(), points());
	}

	@Test
	public void aSpanishLevelPlaysWithTheSpanishDictionary() throws Exception {
		Languages language = run(() -> game.managers.language);
		run(() -> game.managers.language = Languages.SPANISH);
		try {
			// Nivel 1-1: R at (0,2), A at (1,4).
			BasicBoard board = open("BoardSpanish", 0, 0);
			rack(board, "ATAPA");
			place(board, "A", 0, 3);
			place(board, "T", 0, 4);
			place(board, "A", 0, 5); // RATA
			place(board, "P", 2, 4);
			place(board, "A", 3, 4); // TAPA
			assertTrue(hasWord(board, "RATA"));
			assertTrue(hasWord(board, "TAPA"));
			play();
			waitFor(Scene.VICTORY, 20);
		} finally {
			run(() -> game.managers.language = language);
		}
	}

	@Test
	public void aTutorialShowsItsStepsThenHandsPlayBack() throws Exception {
		// Level 1-2 (E at (2,6)) has three steps, level 1-8 (R at (0,0)) two.
		playTutorial(1, 3, new String[] { "R1,6", "D3,6" });
		playTutorial(7, 2, new String[] { "A1,0", "T2,0" });
	}

	static void playTutorial(int level, int steps, String[] moves) throws Exception {
		BasicBoard board = open("BoardTutorial", 0, level);
		String message = "";
		for (int step = 0; step < steps; ++step) {
			assertTrue(visible("groupTutorialSmall"));
			assertFalse(run(() -> board.isInteractive()));
			String shown = run(() -> ((com.badlogic.gdx.scenes.scene2d.ui.Label) screen().getStage().getRoot()
					.findActor("lblMessageTextTutorial")).getText().toString());
			assertNotEquals(message, shown);
			message = shown;
			click("txtbtnTutorialSmallContinue");
			frames(20);
		}
		assertFalse(visible("groupTutorialSmall"));
		assertTrue(run(() -> board.isInteractive()));
		int before = points();
		StringBuilder letters = new StringBuilder();
		for (String move : moves) letters.append(move.charAt(0));
		rack(board, letters.toString());
		for (String move : moves) {
			String[] at = move.substring(1).split(",");
			place(board, move.substring(0, 1), Integer.parseInt(at[0]), Integer.parseInt(at[1]));
		}
		play();
		assertEquals(before + 3, points());
	}

	@Test
	public void aLorinLetterGoesOnTheChosenCellAndCancelPlacesNone() throws Exception {
		// Level 1-3: M at (2,2).
		BasicBoard board = open("BoardLorin", 0, 2);
		run(() -> { // two Lorin letters, as two gifts give them
			game.managers.dataStore.getGameState().addHint();
			game.managers.dataStore.getGameState().addHint();
			return null;
		});
		click("nagiOverlayForItemUse");
		frames(40);
		click(cell(board, 2, 3));
		frames(30); // the letter window slides in
		assertTrue(visible("groupLorinLetterSelectionWindow"));
		click("txtbtnLorinLetterSelectionWindowCancel");
		assertFalse(visible("groupLorinLetterSelectionWindow"));
		assertFalse(run(() -> board.getCell(2, 3).isLoaded()));

		click("nagiOverlayForItemUse");
		frames(40);
		click(cell(board, 2, 3));
		frames(30);
		click(run(() -> ((Group) screen().getStage().getRoot().findActor("groupLorinLetterSelectionWindow")).findActor("T")));
		assertEquals("T", run(() -> board.getCell(2, 3).getText()));
		assertFalse(visible("groupLorinLetterSelectionWindow"));
	}

	@Test
	public void thePirateThrowsNoLetterOnceItHasLeft() throws Exception {
		// Level 1-9: the pirate leaves after three plays.
		BasicBoard board = open("BoardPirate", 0, 8);
		for (int playCount = 0; playCount < 4; ++playCount) {
			if (playCount == 3) {
				for (int i = 0; i < 300 && run(() -> board.director.sceneBoard.isPirateVisible()); ++i)
					frames(1);
				assertFalse(run(() -> board.director.sceneBoard.isPirateVisible()));
			}
			int[] at = run(() -> freeRun(board));
			rack(board, "CAT");
			place(board, "C", at[0], at[1]);
			place(board, "A", at[0] + at[2], at[1] + at[3]);
			place(board, "T", at[0] + 2 * at[2], at[1] + 2 * at[3]);
			int loaded = run(() -> loadedCells(board));
			int before = points();
			play();
			assertTrue(points() > before);
			// the new rack flies in, after a pause when the play used up the rack, and a thrown letter lands
			for (int i = 0; i < 600 && run(() -> board.rack.getTiles().stream().anyMatch(t -> t.getActions().size > 0)
					|| board.cells.stream().anyMatch(c -> c.getActions().size > 0)); ++i)
				frames(1);
			if (playCount == 3)
				assertEquals(loaded, (int) run(() -> loadedCells(board)));
		}
	}

	/**
	 * Three free cells in a row or a column with no letter before or after them, so that their own
	 * word is not lengthened; where the pirate's letters leave none with free sides too, one whose
	 * sides hold letters.
	 */
	static int[] freeRun(BasicBoard board) {
		for (boolean sides : new boolean[] { true, false })
			for (int[] d : new int[][] { { 0, 1 }, { 1, 0 } })
				for (int row = 0; row + 2 * d[0] < board.rows; ++row)
					for (int column = 0; column + 2 * d[1] < board.columns; ++column) {
						boolean free = !loaded(board, row - d[0], column - d[1]) && !loaded(board, row + 3 * d[0], column + 3 * d[1]);
						for (int k = 0; k <= 2; ++k) {
							int r = row + k * d[0], c = column + k * d[1];
							free &= board.getCell(r, c).isFree() && !(sides && (loaded(board, r - d[1], c - d[0]) || loaded(board, r + d[1], c + d[0])));
						}
						if (free) return new int[] { row, column, d[0], d[1] };
					}
		throw new AssertionError("no free run");
	}

	static boolean loaded(BasicBoard board, int row, int column) {
		Cell cell = board.getCell(row, column);
		return cell != null && cell.isLoaded();
	}

	static int loadedCells(BasicBoard board) {
		int count = 0;
		for (Cell cell : board.cells)
			if (cell.isLoaded()) ++count;
		return count;
	}
}
