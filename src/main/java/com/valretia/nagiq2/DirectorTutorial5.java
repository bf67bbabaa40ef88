/*
 * Runs a three-message tutorial over a board level. The constructor finds the small tutorial group
 * and wraps its label and continue button in a message window, with a Tutorial5ContinueCallback as
 * listener. It then disables play, locks the board and shows step 0. showStep picks its message
 * and sparkle framing from step. Once step is above 2, it closes the dialog, turns play and the
 * board back on and starts play.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.core.widgets.PlainTextButton;
import com.valretia.core.widgets.CatchAllGroup;
import com.valretia.nagiq2.scenes.BaseWindow.Buttons;
import com.valretia.nagiq2.scenes.Messages;
import com.valretia.nagiq2.scenes.MessageWindow;

import java.util.EnumSet;

public final class DirectorTutorial5 extends Director {

	final CatchAllGroup tutorialGroup;
	private final PlainTextButton continueButton;
	private final MessageWindow dialog;
	private final Tutorial5ContinueCallback stepListener = new Tutorial5ContinueCallback(this);
	private final SparkleBorder sparkles;
	
	/**
	 * Selects what showStep displays: 0 to 2 are messages, and any higher value ends the tutorial.
	 */
	int step = 0;
	
	public DirectorTutorial5(BoardLevel level) {
		super(level);
		
		tutorialGroup = (CatchAllGroup) (level.board.getStage().getRoot().findActor("groupTutorialSmall"));
		continueButton = (PlainTextButton) tutorialGroup.findActor("txtbtnTutorialSmallContinue");
		Label lblMessage = (Label) tutorialGroup.findActor("lblMessageTextTutorial");
		
		dialog = new MessageWindow(this.sceneBoard, tutorialGroup, lblMessage, continueButton);
		dialog.setListener(stepListener);
		dialog.prepare();
		
		lblMessage.setWidth(600);
		lblMessage.setPosition(163, 130);
		continueButton.setPosition(361, 19);
		
		updateLanguage();
		
		// Disable the play button during the tutorial
		DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
		level.board.lockBoard();
		// The board stays non-interactive until the default branch of showStep sets it back to
		// true.
		board.setInteractive(false);
		
		sparkles = new SparkleBorder(this.sceneBoard, "imgLight", 200);
		
		showStep();
	}
	
	@Override
	protected boolean isTutorial() {
		return true;
	}
	
	private void showVictory() {
		setLightBounds(tutorialGroup.getX(), tutorialGroup.getY(), tutorialGroup.getWidth(), tutorialGroup.getHeight());
	}
	
	private void setLightBounds(float x, float y, float w, float h) {
		sparkles.showSparkles(x, y, w, h);
	}
	
	public void updateLanguage() {
		if (dialog != null) {
			dialog.updateLanguage();
		}
	}
	
	final void showStep() {
		switch (step) {
		case 0:
			dialog.setPosition(-1000, 145);
			dialog.setMessage(Messages.getMessage("DirectorTutorial_5_1.4"));
			dialog.setButtons(EnumSet.of(Buttons.CONTINUE));
			dialog.slideTo(dialog.getY());
			// In this first step the sparkles frame an area at x 0, y 145, sized like the tutorial
			// group. Later steps frame the group at its own position instead.
			setLightBounds(0, 145, tutorialGroup.getWidth(), tutorialGroup.getHeight());

			setInputEnabled(false);
			break;
		case 1:
			dialog.setMessage(Messages.getMessage("DirectorTutorial_5_1.5"));
			dialog.shake();
			showVictory();
			dialog.setButtons(EnumSet.of(Buttons.CONTINUE));
			break;
		case 2:
			dialog.setMessage(Messages.getMessage("DirectorTutorial_5_1.6"));
			dialog.shake();
			showVictory();
			dialog.setButtons(EnumSet.of(Buttons.CONTINUE));
			break;
		// Every step past 2 lands here. The listener is cleared first, so the closing dialog no
		// longer reports presses.
		default:
			dialog.setListener(null);
			dialog.close();
			DirectorSessionUI.enableActors(EnumSet.of(DirectorSessionUI.PLAY));
			board.setInteractive(true);
			sceneBoard.startPlay();
			setInputEnabled(true);
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		// Removes the sparkle border the constructor created.
		sparkles.removeSparkles();
	}
	
}
