/*
 * Runs a short scripted tutorial on a board level. It locks the board, sends cell and rack-tile
 * input to listeners bound to this director, and walks a message dialog through numbered steps.
 * StepAdvanceListener is the dialog's listener: it raises step and calls refreshStep. For steps 0
 * to 3, refreshStep shows a message with a sparkle burst and keeps the board non-interactive; from
 * step 4 on it starts play and enables input. applyLanguage picks a word list and cell sets for
 * Spanish or for any other language. returnCell keeps bouncing rack tiles in line while a tile is
 * toggled.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.valretia.core.data.Languages;
import com.valretia.core.widgets.AtlasButton;
import com.valretia.core.widgets.PlainTextButton;
import com.valretia.core.widgets.CatchAllGroup;
import com.valretia.nagiq2.scenes.BaseWindow;
import com.valretia.nagiq2.scenes.Messages;
import com.valretia.nagiq2.scenes.MessageWindow;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class DirectorTutorial15 extends Director {
	/**
	 * Dialog stage counter. It starts at 0, StepAdvanceListener raises it, and refreshStep and
	 * onCellTapped read it; any value from 4 up means the scripted messages are done.
	 */
	int step = 0;
	private final MessageWindow tutorialDialog;
	private final StepAdvanceListener stepListener = new StepAdvanceListener(this);
	private final PlainTextButton continueButton;
	private final CatchAllGroup tutorialGroup;
	private String wordA,wordB, wordC, wordD, wordE;

	/**
	 * applyLanguage binds these to either the es* or the en* sets, each field taking the set one
	 * position further along (firstSet gets the second set, and so on).
	 */
	private Set
		activeSet, firstSet, secondSet, thirdSet,
		fourthSet;

	/**
	 * Cell groups for the two languages; LinkedHashSet keeps cells in insertion order and holds
	 * each cell once.
	 */
	private final Set
		esFirst = new LinkedHashSet(),
		esSecond = new LinkedHashSet(),
		esThird = new LinkedHashSet(),
		esFourth = new LinkedHashSet(),
		esFifth = new LinkedHashSet(),
		enFirst = new LinkedHashSet(),
		enSecond = new LinkedHashSet(),
		enThird = new LinkedHashSet(),
		enFourth = new LinkedHashSet(),
		enFifth = new LinkedHashSet();

	private final SparkleBorder sparkleBorder;
	private final AtlasButton playButton;
	private final float playX, playY;
	private final Color highlightColor = new Color(0.2901961F, 1.0F, 0.5137255F, 0.5F);
	/**
	 * Rest height of the rack row, used by returnCell to undo a bounce; raised tiles sit 10 units
	 * above it.
	 */
	private final float rowY;
	protected final boolean isTutorial = true;


	public DirectorTutorial15(BoardLevel level) {
		super(level);
		final BasicBoard game = this.board;
		// The stage must already contain these named actors, because the tutorial reuses them
		// rather than creating its own.
		this.tutorialGroup = (CatchAllGroup) level.board.getStage().getRoot().findActor("groupTutorialSmall");
		this.continueButton = (PlainTextButton) tutorialGroup.findActor("txtbtnTutorialSmallContinue");
		Label messageLabel = (Label) tutorialGroup.findActor("lblMessageTextTutorial");

		this.tutorialDialog = new MessageWindow(this.sceneBoard, tutorialGroup, messageLabel, this.continueButton);
		tutorialDialog.setListener(this.stepListener);
		tutorialDialog.prepare();
		messageLabel.setWidth(600);
		messageLabel.setPosition(163, 130);
		continueButton.setPosition(361, 19);

		// Cell taps and rack-tile taps go to listeners bound to this director. Each tile's
		// existing listeners are cleared first, so only the shared TileTapListener responds.
		CellBoardDownListener stopListener = new CellBoardDownListener(this);
		TileTapListener stopTileTap = new TileTapListener(this);
		game.setCellListener(stopListener);

		for (Iterator iterator = game.rack.getTiles().iterator(); iterator.hasNext();) {
			LetterTile tile = (LetterTile) iterator.next();
			tile.clearListeners();
			tile.addListener(stopTileTap);
		}

		// Runs before refreshStep so that the language-dependent words and sets, and the dialog's
		// text language, are in place for step 0.
		this.applyLanguage();

		// The board starts locked and non-interactive with PLAY disabled; refreshStep re-enables
		// interaction only once step reaches 4.
		DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
		level.board.lockBoard();
		game.setInteractive(false);
		// 200 sparkle images, split evenly over the four edges of whatever rectangle is passed to
		// showSparkles.
		this.sparkleBorder = new SparkleBorder(this.sceneBoard, "imgLight", 200);

		this.playButton = (AtlasButton) level.board.getStage().getRoot().findActor("btnPlay");
		this.playX = this.playButton.getX();
		this.playY = this.playButton.getY();
		// Requires the rack to hold at least one tile when the director is built.
		this.rowY = game.getTileRack().getTiles().get(0).getY();
		enFirst.add(game.getCell(2, 7));
		enFirst.add(game.getCell(2, 5));

		enSecond.add(game.getCell(2, 4));
		enSecond.add(game.getCell(2, 3));

		enThird.add(game.getCell(2, 2));

		enFourth.add(game.getCell(2, 2));
		enFourth.add(game.getCell(2, 1));

		enFifth.add(game.getCell(2, 2));

		esFirst.add(game.getCell(2, 7));
		esFirst.add(game.getCell(2, 5));
		esSecond.add(game.getCell(2, 4));
		esSecond.add(game.getCell(2, 3));
		esThird.add(game.getCell(2, 2));
		esThird.add(game.getCell(2, 1));
		esFourth.add(game.getCell(2, 2));
		esFourth.add(game.getCell(2, 1));
		esFourth.add(game.getCell(2, 0));
		esFifth.add(game.getCell(2, 2));
		esFifth.add(game.getCell(2, 1));
		this.refreshStep();
	}

	@Override
	protected final boolean isTutorial() {
		return false;
	}

	/**
	 * Ignored while the board is non-interactive, which holds for all of steps 0 to 3. After a
	 * click is passed to the board, PLAY is disabled again while step is below 4.
	 */
	public final void onCellTapped(Cell cell) {
		if (!board.isInteractive()) {
			return;
		}
		board.onCellClicked(cell);
		if (this.step < 4) {
			DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
		}
	}

	/**
	 * Toggles a rack tile's selection. An idle tile is toggled directly. If the tile is animating,
	 * every animating tile is stopped and all tiles are snapped to their rest height first,
	 * because clearing a relative moveBy mid-bounce would leave a tile a few units off its row.
	 */
	public final void returnCell(LetterTile tile) {
		if (tile.getActions().size == 0) {
			board.rack.toggleSelect(tile);
		} else {
			// tiles that are bouncing get reset to their rest height and restart bouncing afterwards
			Array pausedTiles = new Array();
			Iterator iterator = board.rack.getTiles().iterator();

			while (iterator.hasNext()) {
				LetterTile pt = (LetterTile) iterator.next();
				if (pt.getActions().size > 0) {
					pausedTiles.add(pt);
					pt.clearActions();
				}

				// Example: with rowY 40, a raised tile is set to 50 and a lowered one to 40.
				if (pt.isRaised()) {
					pt.setY(this.rowY + 10.0F);
				} else {
					pt.setY(this.rowY);
				}
			}

			// Toggled only after positions are reset, so the selection change starts from a clean
			// rest height.
			board.rack.toggleSelect(tile);
			iterator = pausedTiles.iterator();

			while (iterator.hasNext()) {
				LetterTile pt = (LetterTile) iterator.next();
				// Restarts the bounce only on tiles that were animating: wait 1 s, up 5 and down 5
				// over 0.1 s each, then up 3 and down 3 over 0.07 s each. Each cycle returns the
				// tile to where it started.
				pt.addAction(Actions.forever(Actions.sequence(Actions.delay(1.0F), Actions.moveBy(0.0F, 5.0F, 0.1F), Actions.moveBy(0.0F, -5.0F, 0.1F), Actions.moveBy(0.0F, 3.0F, 0.07F), Actions.moveBy(0.0F, -3.0F, 0.07F))));
			}

		}
	}

	private void showVictory() {
		// Frames the tutorial group at its current position and size.
		this.showSparkles(this.tutorialGroup.getX(), this.tutorialGroup.getY(), this.tutorialGroup.getWidth(), this.tutorialGroup.getHeight());
	}

	private void showSparkles(float x, float y, float w, float h) {
		this.sparkleBorder.showSparkles(x, y, w, h);
	}

	@Override
	public final void playWords() {
		// The tutorial dialog is closed before the base class plays the words.
		this.tutorialDialog.close();
		super.playWords();
	}

	/**
	 * Applies the UI state for the current step; called once from the constructor and again after
	 * each step advance.
	 */
	final void refreshStep() {
		switch (this.step) {
			case 0:
				// The dialog is parked far to the left at x -1000. The sparkles use x 0 instead of
				// the dialog's current x, so they are drawn on screen at height 145 rather than
				// around the off-screen position.
				this.tutorialDialog.setPosition(-1000.0F, 145.0F);
				this.tutorialDialog.setMessage(Messages.getMessage("DirectorTutorial_1_5.7"));
				this.tutorialDialog.setButtons(EnumSet.of(BaseWindow.Buttons.CONTINUE));
				this.tutorialDialog.slideTo(this.tutorialDialog.getY());
				this.tutorialDialog.show(false);
				// Director input stays off for the whole scripted phase; only the default branch
				// turns it back on.
				this.setInputEnabled(false);
				this.showSparkles(0.0F, 145.0F, this.tutorialGroup.getWidth(), this.tutorialGroup.getHeight());
				board.setInteractive(false);
				break;
			case 1:
				// Steps 1 to 3 share one pattern: a new message key, a shake of the dialog,
				// sparkles around the group, and the board kept frozen.
				this.tutorialDialog.setMessage(Messages.getMessage("DirectorTutorial_1_5.8"));
				this.tutorialDialog.setButtons(EnumSet.of(BaseWindow.Buttons.CONTINUE));
				this.tutorialDialog.shake();
				this.tutorialDialog.show(false);
				this.showVictory();
				board.setInteractive(false);
				break;
			case 2:
				this.tutorialDialog.setMessage(Messages.getMessage("DirectorTutorial_1_5.9"));
				this.tutorialDialog.setButtons(EnumSet.of(BaseWindow.Buttons.CONTINUE));
				this.tutorialDialog.shake();
				this.tutorialDialog.show(false);
				this.showVictory();
				board.setInteractive(false);
				break;
			case 3:
				this.tutorialDialog.setMessage(Messages.getMessage("DirectorTutorial_1_5.10"));
				this.tutorialDialog.setButtons(EnumSet.of(BaseWindow.Buttons.CONTINUE));
				this.tutorialDialog.shake();
				this.tutorialDialog.show(false);
				this.showVictory();
				board.setInteractive(false);
				break;
			default:
				// Any step from 4 upward ends the script: board and director input come back, play
				// starts, NEWDECK is enabled, and the dialog is closed if it is still showing. The
				// branch runs again if step is raised further.
				board.setInteractive(true);
				this.sceneBoard.startPlay();
				this.setInputEnabled(true);
				DirectorSessionUI.enableActors(EnumSet.of(DirectorSessionUI.NEWDECK));
				if (this.tutorialDialog.isShowing()) {
					this.tutorialDialog.close();
				}
		}

	}

	/**
	 * Spanish gets the es* words and sets, and every other language gets the en* group. The
	 * dialog's text language is also refreshed when the dialog exists.
	 */
	public final void applyLanguage() {
		if (this.sceneBoard.getGame().managers.language == Languages.SPANISH) {
			this.wordA = "PEZ";
			this.wordB = "TAPE";
			this.wordC = "LATA";
			this.wordD = "DESTAPE";
			this.wordE = "RETA";
			this.activeSet = esFirst;
			this.firstSet = esSecond;
			this.secondSet = esThird;
			this.thirdSet = esFourth;
			this.fourthSet = esFifth;
		} else {
			this.wordA = "PET";
			this.wordB = "ROPE";
			this.wordC = "CROP";
			this.wordD = "HERO";
			this.wordE = "GROPE";
			this.activeSet = enFirst;
			this.firstSet = enSecond;
			this.secondSet = enThird;
			this.thirdSet = enFourth;
			this.fourthSet = enFifth;
		}

		if (this.tutorialDialog != null) {
			this.tutorialDialog.updateLanguage();
		}

	}

	@Override
	public final void dispose() {
		super.dispose();
		// Removes the sparkle clones from the stage after the base class has disposed.
		this.sparkleBorder.removeSparkles();
	}
}
