/*
 * Runs a scripted tutorial on a board level. The constructor finds the tutorial widgets, lays them
 * out, picks four cells, disables the play actor and board input, and shows step 0. Each continue
 * press reaches BasicTutorialCallback, which increments the package-visible step field and calls
 * showStep again. Steps 0 to 2 show a message with sparkles or pulses. Any other step closes the
 * window and hands control back to normal play.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.nagiq2.scenes.BaseWindow;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DirectorTutorial21 extends Director
{
    /**
     * Incremented only by BasicTutorialCallback; showStep scripts values 0 to 2 and treats every
     * other value as the end of the tutorial.
     */
    int step = 0;
    private final com.valretia.nagiq2.scenes.MessageWindow tutorialWindow;
    private final BasicTutorialCallback continueCallback = new BasicTutorialCallback(this);
    private final com.valretia.core.widgets.PlainTextButton continueButton;
    private final com.valretia.core.widgets.CatchAllGroup tutorialGroup;
    private final SparkleBorder sparkleBorder;
    /**
     * A LinkedHashSet keeps the cells in insertion order and ignores duplicate adds.
     */
    private final Set highlightCells = new LinkedHashSet();
    /**
     * Target color of the step 2 pulse; its alpha is 0.5, so the cell shows through.
     */
    private final Color highlightColor = new Color(0.2901961F, 1.0F, 0.5137255F, 0.5F);

    public DirectorTutorial21(BoardLevel level)
    {
        super(level);
        tutorialGroup = (com.valretia.core.widgets.CatchAllGroup)level.board.getStage().getRoot().findActor("groupTutorialSmall");
        continueButton = (com.valretia.core.widgets.PlainTextButton)tutorialGroup.findActor("txtbtnTutorialSmallContinue");
        Label label = (Label)tutorialGroup.findActor("lblMessageTextTutorial");
        // Set as listener, the callback drives the step sequence from here on.
        tutorialWindow = new com.valretia.nagiq2.scenes.MessageWindow(sceneBoard, tutorialGroup, label, continueButton);
        tutorialWindow.setListener(continueCallback);
        tutorialWindow.prepare();
        label.setWidth(600F);
        label.setPosition(163F, 130F);
        continueButton.setPosition(361F, 19F);
        // These four cells sit above, left, below and right of cell (1, 9), which is not itself
        // included.
        highlightCells.add(board.getCell(0, 9));
        highlightCells.add(board.getCell(1, 8));
        highlightCells.add(board.getCell(2, 9));
        highlightCells.add(board.getCell(1, 10));
        // Runs after tutorialWindow is assigned, so the null guard in refreshLanguage passes.
        refreshLanguage();
        DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
        level.board.lockBoard();
        board.setInteractive(false);
        // Must be created before showStep, because step 0 calls highlightArea, which uses it.
        sparkleBorder = new SparkleBorder(sceneBoard, "imgLight", 200);
        showStep();
    }

    private static void clearHighlights(Set set)
    {
        Cell cell;
        // The update clause runs after each body, so each cell first loses its actions and then is
        // set to white. Clearing first stops a running forever pulse from tinting it again.
        for(Iterator iterator = set.iterator(); iterator.hasNext(); cell.setColor(Color.WHITE))
        {
            cell = (Cell)iterator.next();
            cell.clearActions();
        }

    }

    /**
     * Sparkles around the tutorial group's current bounds, which step 0 has already moved.
     */
    private void showVictory()
    {
        highlightArea(tutorialGroup.getX(), tutorialGroup.getY(), tutorialGroup.getWidth(), tutorialGroup.getHeight());
    }

    private void highlightArea(float x, float y, float width, float height)
    {
        sparkleBorder.showSparkles(x, y, width, height);
    }

    final void showStep()
    {
        switch(step)
        {
        case 0:
            // The window starts at x = -1000 and is told to slide to its own current y, 145.
            tutorialWindow.setPosition(-1000F, 145F);
            tutorialWindow.setMessage(com.valretia.nagiq2.scenes.Messages.getMessage("DirectorTutorial_2_1.5"));
            tutorialWindow.setButtons(EnumSet.of(BaseWindow.Buttons.CONTINUE));
            tutorialWindow.slideTo(tutorialWindow.getY());
            // Highlights at x = 0 rather than the window's starting x.
            highlightArea(0.0F, 145F, tutorialGroup.getWidth(), tutorialGroup.getHeight());
            // Input stays off until the closing branch turns it back on.
            setInputEnabled(false);
            return;

        case 1:
            tutorialWindow.setMessage(com.valretia.nagiq2.scenes.Messages.getMessage("DirectorTutorial_2_1.6"));
            tutorialWindow.shake();
            showVictory();
            tutorialWindow.setButtons(EnumSet.of(BaseWindow.Buttons.CONTINUE));
            return;

        case 2:
            tutorialWindow.setMessage(com.valretia.nagiq2.scenes.Messages.getMessage("DirectorTutorial_2_1.7"));
            tutorialWindow.shake();
            showVictory();
            // Clearing first means a repeated step 2 does not stack a second pulse on a cell.
            clearHighlights(highlightCells);
            // Empty cells pulse to show where letters can go.
            Cell cell;
            for(Iterator iterator = highlightCells.iterator(); iterator.hasNext();)
            {
                cell = (Cell)iterator.next();
                // Only empty cells pulse, for 0.5 s toward highlightColor and then 0.2 s back to
                // white, until clearHighlights removes the action.
                if(cell.getText().equals(""))
                    cell.addAction(Actions.forever(Actions.sequence(Actions.color(highlightColor, 0.5F), Actions.color(Color.WHITE, 0.2F))));
            }

            tutorialWindow.setButtons(EnumSet.of(BaseWindow.Buttons.CONTINUE));
            return;
        }
        // Reached for any step other than 0, 1 or 2. The listener is detached before the window
        // closes. Then the play actor, the board and input are all enabled before play starts.
        clearHighlights(highlightCells);
        tutorialWindow.setListener(null);
        tutorialWindow.close();
        DirectorSessionUI.enableActors(EnumSet.of(DirectorSessionUI.PLAY));
        board.setInteractive(true);
        sceneBoard.startPlay();
        setInputEnabled(true);
    }

    public final void refreshLanguage()
    {
        // tutorialWindow is a final field, so it can only be null if this is called before the
        // constructor assigns it.
        if(tutorialWindow != null)
            tutorialWindow.updateLanguage();
    }

    @Override
    protected final boolean isTutorial()
    {
        return true;
    }

    @Override
    public final void dispose()
    {
        // The superclass cleans up first, then the sparkles this tutorial added are removed.
        super.dispose();
        sparkleBorder.removeSparkles();
    }

}
