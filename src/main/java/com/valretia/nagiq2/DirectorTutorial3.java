/*
 * Runs a tutorial level as a fixed sequence of message steps, keeping the board locked until the
 * last step. The constructor finds the tutorial widgets by name on the stage, builds two sets of
 * cells to highlight, disables play and input, and shows step 0. Each press of continue goes to
 * StepContinueCallback, which increments step and calls showStep again. Steps 0 to 5 show a
 * message and may pulse one of the cell sets. Any higher step closes the window and starts normal
 * play.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.nagiq2.scenes.BaseWindow.Buttons;

import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DirectorTutorial3 extends Director {
    private final com.valretia.nagiq2.scenes.MessageWindow tutorialWindow;
    private final com.valretia.core.widgets.PlainTextButton continueButton;
    private final com.valretia.core.widgets.CatchAllGroup tutorialGroup;
    private final SparkleBorder lightFrame;
    /**
     * Insertion-ordered sets of the cells pulsed in steps 2 and 3. A cell listed twice within one
     * set is kept once.
     */
    private final Set firstStepCells = new LinkedHashSet();
    private final Set secondStepCells = new LinkedHashSet();
    /**
     * Tint the pulse fades to. Its alpha of 0.5 makes the cell semi-transparent at the peak.
     */
    private final Color highlightColor = new Color(0.2901961f, 1.0f, 0.5137255f, 0.5f);
    /**
     * Read by showStep and incremented only by StepContinueCallback. Values 0 to 5 pick a message,
     * and any higher value ends the tutorial.
     */
    int step = 0;
    private final StepContinueCallback continueCallback = new StepContinueCallback(this);
    
    @Override
    protected final boolean isTutorial() {
        return true;
    } 

    public DirectorTutorial3(BoardLevel level) {
        super(level);
        final BasicBoard grid = board;
        // findActor returns null when no actor has that name, so a missing widget fails on the
        // next line. An actor of another type fails the cast.
        tutorialGroup = (com.valretia.core.widgets.CatchAllGroup)level.board.getStage().getRoot().findActor("groupTutorialSmall");
        continueButton = (com.valretia.core.widgets.PlainTextButton)tutorialGroup.findActor("txtbtnTutorialSmallContinue");
        Label label = (Label)tutorialGroup.findActor("lblMessageTextTutorial");
        tutorialWindow = new com.valretia.nagiq2.scenes.MessageWindow(sceneBoard, tutorialGroup, label, continueButton);
        // Continue presses are forwarded to the callback that advances step.
        tutorialWindow.setListener(continueCallback);
        tutorialWindow.prepare();
        label.setWidth(600.0f);
        label.setPosition(163.0f, 130.0f);
        continueButton.setPosition(361.0f, 19.0f);
        firstStepCells.add(grid.getCell(3, 2));
        firstStepCells.add(grid.getCell(4, 2));
        firstStepCells.add(grid.getCell(5, 2));
        firstStepCells.add(grid.getCell(3, 6));
        firstStepCells.add(grid.getCell(4, 6));
        firstStepCells.add(grid.getCell(5, 6));
        firstStepCells.add(grid.getCell(2, 3));
        firstStepCells.add(grid.getCell(2, 4));
        firstStepCells.add(grid.getCell(2, 5));
        firstStepCells.add(grid.getCell(6, 3));
        firstStepCells.add(grid.getCell(6, 4));
        firstStepCells.add(grid.getCell(6, 5));
        secondStepCells.add(grid.getCell(3, 1));
        secondStepCells.add(grid.getCell(4, 1));
        secondStepCells.add(grid.getCell(5, 1));
        secondStepCells.add(grid.getCell(6, 1));
        secondStepCells.add(grid.getCell(2, 7));
        secondStepCells.add(grid.getCell(3, 7));
        secondStepCells.add(grid.getCell(4, 7));
        secondStepCells.add(grid.getCell(5, 7));
        secondStepCells.add(grid.getCell(2, 1));
        secondStepCells.add(grid.getCell(2, 2));
        // Cells such as (2, 3) and (6, 3) to (6, 5) appear in both sets, so step 3 restarts their
        // pulse after resetting them in the same call.
        secondStepCells.add(grid.getCell(2, 3));
        secondStepCells.add(grid.getCell(0, 3));
        secondStepCells.add(grid.getCell(1, 3));
        secondStepCells.add(grid.getCell(1, 4));
        secondStepCells.add(grid.getCell(1, 5));
        secondStepCells.add(grid.getCell(1, 6));
        secondStepCells.add(grid.getCell(6, 2));
        secondStepCells.add(grid.getCell(6, 3));
        secondStepCells.add(grid.getCell(6, 4));
        secondStepCells.add(grid.getCell(6, 5));
        secondStepCells.add(grid.getCell(6, 6));
        secondStepCells.add(grid.getCell(6, 7));
        secondStepCells.add(grid.getCell(6, 8));
        // Play stays disabled and the board stays locked and non-interactive from here until the
        // default step re-enables them.
        refreshTexts();
        DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
        level.board.lockBoard();
        grid.setInteractive(false);
        // Must be created before showStep, because step 0 resizes this frame.
        lightFrame = new SparkleBorder(sceneBoard, "imgLight", 200);
        showStep();
    }
    
    // Pulses the empty cells of the set.
    private void highlightCells(final Set set) {
        resetCells(set);
        for (final Cell cell : (Set<Cell>) set) {
            if (cell.getText().equals("")) {
                cell.addAction(Actions.forever(Actions.sequence(Actions.color(highlightColor, 0.5f), Actions.color(Color.WHITE, 0.2f))));
            }
        }
    }
    
    private static void resetCells(final Set set) {
        for (final Cell cell : (Set<Cell>) set) {
            // Clearing the actions stops the forever pulse. Setting the colour is still needed
            // because the pulse can stop partway, leaving a tint.
            cell.clearActions();
            cell.setColor(Color.WHITE);
        }
    }
    
    private void showVictory() {
        // Frames the tutorial group at its current bounds with sparkles.
        resizeLightFrame(tutorialGroup.getX(), tutorialGroup.getY(), tutorialGroup.getWidth(), tutorialGroup.getHeight());
    }   
    
    private void resizeLightFrame(final float x, final float y, final float width, final float height) {
        lightFrame.showSparkles(x, y, width, height);
    }
    
    final void showStep() {
        switch (step) {
            case 0: {
                // Starts the window at x = -1000 and slides it at its own y. The light frame is
                // placed at x = 0 rather than at the window's current x.
                tutorialWindow.setPosition(-1000.0f, 145.0f);
                tutorialWindow.setMessage(com.valretia.nagiq2.scenes.Messages.getMessage("DirectorTutorial_3_1.5"));
                tutorialWindow.setButtons(EnumSet.of(Buttons.CONTINUE));
                tutorialWindow.slideTo(tutorialWindow.getY());
                resizeLightFrame(0.0f, 145.0f, tutorialGroup.getWidth(), tutorialGroup.getHeight());
                setInputEnabled(false);
                break;
            }
            case 1: {
                tutorialWindow.setMessage(com.valretia.nagiq2.scenes.Messages.getMessage("DirectorTutorial_3_1.6"));
                tutorialWindow.shake();
                showVictory();
                tutorialWindow.setButtons(EnumSet.of(Buttons.CONTINUE));
                break;
            }
            case 2: {
                tutorialWindow.setMessage(com.valretia.nagiq2.scenes.Messages.getMessage("DirectorTutorial_3_1.7"));
                tutorialWindow.shake();
                showVictory();
                highlightCells(firstStepCells);
                tutorialWindow.setButtons(EnumSet.of(Buttons.CONTINUE));
                break;
            }
            case 3: {
                resetCells(firstStepCells);                                
                tutorialWindow.setMessage(com.valretia.nagiq2.scenes.Messages.getMessage("DirectorTutorial_3_1.8"));
                tutorialWindow.shake();
                showVictory();
                highlightCells(secondStepCells);
                tutorialWindow.setButtons(EnumSet.of(Buttons.CONTINUE));
                break;
            }
            case 4: {
                resetCells(secondStepCells);
                tutorialWindow.setMessage(com.valretia.nagiq2.scenes.Messages.getMessage("DirectorTutorial_3_1.9"));
                tutorialWindow.shake();
                showVictory();
                tutorialWindow.setButtons(EnumSet.of(Buttons.CONTINUE));
                break;
            }
            case 5: {
                tutorialWindow.setMessage(com.valretia.nagiq2.scenes.Messages.getMessage("DirectorTutorial_3_1.10"));
                tutorialWindow.shake();
                showVictory();
                tutorialWindow.setButtons(EnumSet.of(Buttons.CONTINUE));
                break;
            }
            default: {
                // Clearing the listener first means the window no longer forwards continue presses
                // to StepContinueCallback once it is closed.
                tutorialWindow.setListener(null);
                tutorialWindow.close();
                DirectorSessionUI.enableActors(EnumSet.of(DirectorSessionUI.PLAY));
                board.setInteractive(true);
                sceneBoard.startPlay();
                setInputEnabled(true);
                break;
            }
        }
    }
    
    public final void refreshTexts() {
        if (tutorialWindow != null) {
            tutorialWindow.updateLanguage();
        }
    }
    
    @Override
    public final void dispose() {
        super.dispose();
        // Removes the sparkles after the base cleanup, since the base class does not own the light
        // frame.
        lightFrame.removeSparkles();
    }
}
