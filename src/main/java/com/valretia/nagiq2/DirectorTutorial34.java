/*
 * Runs a scripted tutorial that teaches by colouring board cells. The constructor builds three
 * fixed cell groups; refreshStep first pulses the empty cells of one group in red, then the empty
 * cells of the other two in the highlight colour, while a message dialog advances. The board stays
 * locked and non-interactive, with PLAY disabled, until step passes 3. The final branch clears all
 * pulses, detaches the dialog listener, closes the dialog and hands control to normal play.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.core.widgets.PlainTextButton;
import com.valretia.core.widgets.CatchAllGroup;
import com.valretia.nagiq2.scenes.BaseWindow;
import com.valretia.nagiq2.scenes.Messages;
import com.valretia.nagiq2.scenes.MessageWindow;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DirectorTutorial34 extends Director {
	/**
	 * Current dialog stage. This class only reads it, so whoever raises it must call refreshStep
	 * afterwards. Values 0 to 3 show messages, and anything higher ends the tutorial.
	 */
	int step = 0;
	private final MessageWindow tutorialDialog;
	private final Tutorial34ContinueCallback stepListener = new Tutorial34ContinueCallback(this);
	private final PlainTextButton continueButton;
	final CatchAllGroup tutorialGroup;
	private final SparkleBorder sparkleBorder;
	/**
	 * Built once in the constructor. A and B share two cells, (2, 5) and (3, 6), and A and C share
	 * several, so tinting or resetting one group also changes cells of another.
	 */
	private final Set
		cellSetA = new LinkedHashSet(),
		cellSetB = new LinkedHashSet(),
		cellSetC = new LinkedHashSet();

	/**
	 * Pulse colours: highlightColor for groups A and B in step 2, red for group C in step 1.
	 */
	private final Color highlightColor = new Color(0.2901961F, 1.0F, 0.5137255F, 0.5F);
	private final Color warningColor = Color.RED;

	public DirectorTutorial34(BoardLevel level) {
		super(level);
		final BasicBoard game = this.board;
		this.tutorialGroup = (CatchAllGroup) level.board.getStage().getRoot().findActor("groupTutorialSmall");
		this.continueButton = (PlainTextButton) tutorialGroup.findActor("txtbtnTutorialSmallContinue");
		Label messageLabel = (Label) tutorialGroup.findActor("lblMessageTextTutorial");

		this.tutorialDialog = new MessageWindow(sceneBoard, tutorialGroup, messageLabel, this.continueButton);
		tutorialDialog.setListener(this.stepListener);
		tutorialDialog.prepare();
		messageLabel.setWidth(600.0F);
		messageLabel.setPosition(163.0F, 130.0F);
		continueButton.setPosition(361.0F, 19.0F);
		this.cellSetA.add(game.getCell(3, 0));
		this.cellSetA.add(game.getCell(4, 0));
		this.cellSetA.add(game.getCell(5, 0));
		this.cellSetA.add(game.getCell(3, 6));
		this.cellSetA.add(game.getCell(4, 6));
		this.cellSetA.add(game.getCell(5, 6));
		this.cellSetA.add(game.getCell(2, 0));
		this.cellSetA.add(game.getCell(2, 1));
		this.cellSetA.add(game.getCell(2, 2));
		this.cellSetA.add(game.getCell(2, 3));
		this.cellSetA.add(game.getCell(2, 4));
		this.cellSetA.add(game.getCell(2, 5));
		this.cellSetA.add(game.getCell(6, 0));
		this.cellSetA.add(game.getCell(6, 1));
		this.cellSetA.add(game.getCell(6, 2));
		this.cellSetA.add(game.getCell(6, 3));
		this.cellSetA.add(game.getCell(6, 4));
		this.cellSetA.add(game.getCell(6, 5));
		this.cellSetB.add(game.getCell(1, 8));
		this.cellSetB.add(game.getCell(0, 5));
		this.cellSetB.add(game.getCell(0, 6));
		this.cellSetB.add(game.getCell(0, 7));
		this.cellSetB.add(game.getCell(1, 5));
		this.cellSetB.add(game.getCell(2, 5));
		this.cellSetB.add(game.getCell(3, 5));
		this.cellSetB.add(game.getCell(3, 6));
		this.cellSetB.add(game.getCell(3, 7));
		this.cellSetB.add(game.getCell(3, 8));
		this.cellSetB.add(game.getCell(2, 8));
		// LinkedHashSet keeps insertion order and stores each cell once, so the repeated adds of
		// (6, 0), (6, 8) and (0, 8) below leave one entry each.
		this.cellSetC.add(game.getCell(6, 0));
		this.cellSetC.add(game.getCell(6, 1));
		this.cellSetC.add(game.getCell(6, 2));
		this.cellSetC.add(game.getCell(6, 3));
		this.cellSetC.add(game.getCell(6, 4));
		this.cellSetC.add(game.getCell(6, 5));
		this.cellSetC.add(game.getCell(6, 6));
		this.cellSetC.add(game.getCell(6, 7));
		this.cellSetC.add(game.getCell(6, 8));
		this.cellSetC.add(game.getCell(0, 0));
		this.cellSetC.add(game.getCell(0, 1));
		this.cellSetC.add(game.getCell(0, 2));
		this.cellSetC.add(game.getCell(0, 3));
		this.cellSetC.add(game.getCell(0, 4));
		this.cellSetC.add(game.getCell(0, 5));
		this.cellSetC.add(game.getCell(0, 6));
		this.cellSetC.add(game.getCell(0, 7));
		this.cellSetC.add(game.getCell(0, 8));
		this.cellSetC.add(game.getCell(0, 8));
		this.cellSetC.add(game.getCell(1, 8));
		this.cellSetC.add(game.getCell(2, 8));
		this.cellSetC.add(game.getCell(3, 8));
		this.cellSetC.add(game.getCell(4, 8));
		this.cellSetC.add(game.getCell(5, 8));
		this.cellSetC.add(game.getCell(6, 8));
		this.cellSetC.add(game.getCell(7, 8));
		this.cellSetC.add(game.getCell(8, 8));
		this.cellSetC.add(game.getCell(1, 0));
		this.cellSetC.add(game.getCell(1, 1));
		this.cellSetC.add(game.getCell(1, 2));
		this.cellSetC.add(game.getCell(2, 0));
		this.cellSetC.add(game.getCell(3, 0));
		this.cellSetC.add(game.getCell(4, 0));
		this.cellSetC.add(game.getCell(5, 0));
		this.cellSetC.add(game.getCell(6, 0));
		this.cellSetC.add(game.getCell(7, 0));
		this.cellSetC.add(game.getCell(8, 0));

		// Refreshes the dialog's text language before step 0 is shown.
		this.applyLanguage();

		// Starts locked, non-interactive and with PLAY disabled; only the default branch of
		// refreshStep undoes all three.
		DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
		level.board.lockBoard();
		game.setInteractive(false);
		// 200 clones, 50 per edge of each sparkle rectangle.
		this.sparkleBorder = new SparkleBorder(this.sceneBoard, "imgLight", 200);
		this.refreshStep();
	}

	@Override
	protected final boolean isTutorial() {
		return true;
	}

	private void tintCells(Set cells) {
		// Pulses a group in highlightColor.
		tintCells(cells, this.highlightColor);
	}

	// only empty cells pulse with the given color
	private static void tintCells(Set<Cell> cells, Color toColor) {
		// Resetting first means that a group tinted twice, or a cell shared with a group tinted
		// earlier, ends up with a single pulse in the new colour instead of stacked forever
		// actions. Each pulse shifts to the colour over 0.5 s and back to white over 0.2 s, then
		// repeats.
		resetCells(cells);
		Iterator iterator = cells.iterator();

		while (iterator.hasNext()) {
			Cell cell = (Cell) iterator.next();
			if (cell.getText().equals("")) {
				cell.addAction(Actions.forever(Actions.sequence(Actions.color(toColor, 0.5F), Actions.color(Color.WHITE, 0.2F))));
			}
		}

	}

	/**
	 * Clears every action on each cell, not just pulses, and sets its tint back to white;
	 * otherwise a cell stopped mid-pulse would keep a partial colour.
	 */
	private static void resetCells(Set<Cell> cells) {
		Iterator iterator = cells.iterator();

		while (iterator.hasNext()) {
			Cell cell = (Cell) iterator.next();
			cell.clearActions();
			cell.setColor(Color.WHITE);
		}

	}

	private void showVictory() {
		// Frames the tutorial group at its current position and size.
		this.showSparkles(this.tutorialGroup.getX(), this.tutorialGroup.getY(), this.tutorialGroup.getWidth(), this.tutorialGroup.getHeight());
	}

	private void showSparkles(float x, float y, float w, float h) {
		this.sparkleBorder.showSparkles(x, y, w, h);
	}

	/**
	 * Applies the UI for the current step; the constructor calls it for step 0.
	 */
	final void refreshStep() {
		switch (this.step) {
			case 0:
				// Parks the dialog at x -1000 before slideTo. The sparkles are drawn at x 0 and
				// height 145 rather than around that off-screen position.
				this.tutorialDialog.setPosition(-1000.0F, 145.0F);
				this.tutorialDialog.setMessage(Messages.getMessage("DirectorTutorial_3_4.5"));
				this.tutorialDialog.setButtons(EnumSet.of(BaseWindow.Buttons.CONTINUE));
				this.tutorialDialog.slideTo(this.tutorialDialog.getY());
				this.showSparkles(0.0F, 145.0F, this.tutorialGroup.getWidth(), this.tutorialGroup.getHeight());
				this.setInputEnabled(false);
				break;
			case 1:
				// Step 1 pulses the empty cells of group C in red.
				tintCells(this.cellSetC, this.warningColor);
				this.tutorialDialog.setMessage(Messages.getMessage("DirectorTutorial_3_4.6"));
				this.tutorialDialog.shake();
				this.showVictory();
				this.tutorialDialog.setButtons(EnumSet.of(BaseWindow.Buttons.CONTINUE));
				break;
			case 2:
				// Step 2 clears C first, so cells shared with A switch from red to the highlight
				// pulse. A and B are then tinted, and B's own reset leaves the two shared cells
				// with one pulse each.
				resetCells(this.cellSetC);
				this.tintCells(this.cellSetA);
				this.tintCells(this.cellSetB);
				this.tutorialDialog.setMessage(Messages.getMessage("DirectorTutorial_3_4.7"));
				this.tutorialDialog.shake();
				this.showVictory();
				this.tutorialDialog.setButtons(EnumSet.of(BaseWindow.Buttons.CONTINUE));
				break;
			// Step 3 only changes the message; the pulses from step 2 keep running.
			case 3:
				this.tutorialDialog.setMessage(Messages.getMessage("DirectorTutorial_3_4.8"));
				this.tutorialDialog.shake();
				this.showVictory();
				this.tutorialDialog.setButtons(EnumSet.of(BaseWindow.Buttons.CONTINUE));
				break;
			default:
				// Ends the script. The pulses on A and B are cleared, the listener is detached
				// before the dialog closes, and PLAY, board interaction and director input are
				// restored around the start of play.
				resetCells(this.cellSetA);
				resetCells(this.cellSetB);
				this.tutorialDialog.setListener(null);
				this.tutorialDialog.close();
				DirectorSessionUI.enableActors(EnumSet.of(DirectorSessionUI.PLAY));
				board.setInteractive(true);
				this.sceneBoard.startPlay();
				this.setInputEnabled(true);
		}

	}

	public final void applyLanguage() {
		// Only the dialog's text language is refreshed; the cell groups are the same for every
		// language.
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
