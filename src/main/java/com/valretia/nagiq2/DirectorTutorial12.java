/*
 * Takes over a board level for a scripted tutorial. The constructor finds the small tutorial panel
 * and its widgets on the stage by name, wraps them in a MessageWindow, replaces the cell and rack
 * tile listeners with tutorial ones, locks the board and then runs the first step. runStep
 * switches on the shared step field: each early step shows a message with a Continue button and
 * makes one control bob (play, then cancel, then reset). The last step unlocks the board, starts
 * play and closes the window. The game language picks the word strings and cell sets, and Spanish
 * adds one extra message step.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.valretia.core.data.Languages;
import com.valretia.nagiq2.scenes.BaseWindow.Buttons;
import com.valretia.nagiq2.scenes.Messages;
import com.valretia.nagiq2.scenes.MessageWindow;

import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class DirectorTutorial12 extends Director {

    private final MessageWindow tutorialWindow;
    /**
     * Built at field initialisation with this director and handed to the window in the
     * constructor.
     */
    private final Tutorial12ContinueCallback windowCallback = new Tutorial12ContinueCallback(this);
    private final com.valretia.core.widgets.PlainTextButton continueButton;
    private final com.valretia.core.widgets.CatchAllGroup tutorialPanel;
    /**
     * Package-visible stage counter; runStep and onCellTapped both read it.
     */
    int step = 0;
    
    /**
     * The word depends on the language set.
     */
    private String firstWord;
    
    private String secondWord;
    
    private String thirdWord;
    
    private String fourthWord;
    
    private String fifthWord;
    
    /**
     * Each points at either the Spanish or the English set, as chosen by applyLanguage.
     */
    private Set modA, modB, modC, modD, modE;
    
    /**
     * LinkedHashSet keeps the cells in the order they are added below.
     */
    private final Set spanishModA = new LinkedHashSet();
    private final Set spanishModB = new LinkedHashSet();
    private final Set spanishModC = new LinkedHashSet();
    private final Set spanishModD = new LinkedHashSet();
    private final Set spanishModE = new LinkedHashSet();
    
    private final Set englishModA = new LinkedHashSet();
    private final Set englishModB = new LinkedHashSet();
    private final Set englishModC = new LinkedHashSet();
    private final Set englishModD = new LinkedHashSet();
    private final Set englishModE = new LinkedHashSet();
    
    /**
     * Sparkle border for the tutorial window
     */
    private final SparkleBorder sparkleBorder;
    
    private final com.valretia.core.widgets.AtlasButton playButton;
    
    private final float playX, 
    playY;
    
    /**
     * RGBA colour with alpha 0.5, so it is half transparent.
     */
    private final Color highlightColor = new Color(0.2901961f, 1.0f,
    0.5137255f, 0.5f);
    
    /**
     * Y of the tile row.
     */
    private final float rowY;

    protected final boolean tutorialMode = true;


    public DirectorTutorial12(BoardLevel level) {
        super(level);

        // Actors are looked up by name; a missing actor gives null and a fault on the next use,
        // and an actor of another type makes the cast throw.
        tutorialPanel = (com.valretia.core.widgets.CatchAllGroup) level.board.getStage().getRoot().findActor("groupTutorialSmall");
        continueButton = (com.valretia.core.widgets.PlainTextButton) tutorialPanel.findActor("txtbtnTutorialSmallContinue");
        final Label messageLabel = (Label) tutorialPanel.findActor("lblMessageTextTutorial");

        tutorialWindow = new MessageWindow(
        	sceneBoard, 
        	tutorialPanel,
        	messageLabel,
        	continueButton);
        
        // The listener is set before prepare.
        tutorialWindow.setListener(windowCallback);
        tutorialWindow.prepare();
        
        // Fixed layout coordinates for the message label and the Continue button inside the panel.
        messageLabel.setWidth(600);
        messageLabel.setPosition(163, 130);
        continueButton.setPosition(361, 19);

        // Replace listeners on the rack tiles
        final CellDownListener cellListener = new CellDownListener(this);
        final TileDownListener letterListener = new TileDownListener(this);

        // The board's cells now report taps to the tutorial listener.
        board.setCellListener(cellListener);

        for (LetterTile item : board.rack.getTiles()) {
            // clearListeners drops every listener the tile had, so only the tutorial tile listener
            // reacts to touches.
            item.clearListeners();
            item.addListener(letterListener);
        }

        // The mod fields store references to the language's sets, so the cells added to those sets
        // later in the constructor still reach them.
        applyLanguage();

        // Play is disabled from the start; onCellTapped disables it again while the tutorial is
        // still on a message step.
        DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));

        level.board.lockBoard();
        board.setInteractive(false);

        /* Make sparkle border */
        sparkleBorder = new SparkleBorder(sceneBoard, "imgLight", 200);
        
        playButton = (com.valretia.core.widgets.AtlasButton) level.board.getStage().getRoot().findActor("btnPlay");
        playX = playButton.getX();
        playY = playButton.getY();
        
        // get(0) needs at least one rack tile.
        rowY = board.getTileRack().getTiles().get(0).getY();

        // All cells here use 2 as the first argument; a set ignores a cell added twice, and the
        // same cell may sit in several different sets.
        englishModA.add(board.getCell(2, 7));
        englishModA.add(board.getCell(2, 5));
        englishModB.add(board.getCell(2, 4));
        englishModB.add(board.getCell(2, 3));
        englishModC.add(board.getCell(2, 2));
        englishModD.add(board.getCell(2, 2));
        englishModD.add(board.getCell(2, 1));
        englishModE.add(board.getCell(2, 2));
        
        spanishModA.add(board.getCell(2, 7));
        spanishModA.add(board.getCell(2, 5));
        spanishModB.add(board.getCell(2, 4));
        spanishModB.add(board.getCell(2, 3));
        spanishModC.add(board.getCell(2, 2));
        spanishModC.add(board.getCell(2, 1));
        spanishModD.add(board.getCell(2, 2));
        spanishModD.add(board.getCell(2, 1));
        spanishModD.add(board.getCell(2, 0));
        spanishModE.add(board.getCell(2, 2));
        spanishModE.add(board.getCell(2, 1));
        
        // step is 0 here, so the first message is shown.
        runStep();
    }


    @Override
    protected final boolean isTutorial() {
        return false;
    }


    /**
     * Taps are ignored while the board is not interactive. The limit is 3, or 4 in Spanish to
     * cover the extra step. Example: Spanish at step 3 gives 3 < 4, so Play stays disabled.
     */
    public final void onCellTapped(Cell cell) {
    	if (!board.isInteractive())
    		return;
    	
    	board.onCellClicked(cell);
    	
    	int steplimit = 3;
    	if (Languages.SPANISH == sceneBoard.getGame().managers.language)
    		steplimit++;
    	
    	if (step < steplimit)
    		DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
    }
    
    public final void onTileTapped(LetterTile tile) {
    	/* Tile that is not blinking: just toggle the selection */
    	if (tile.getActions().size == 0) {
    		board.rack.toggleSelect(tile);
    		return;
    	}

    	// Collects the blinking tiles so that their blink can be restarted after the toggle.
    	Array blinks = new Array();

    	/* Stop the blinking and reset tile heights */
    	for (LetterTile item : board.rack.getTiles()) {
    		
    		if (item.getActions().size > 0) {
    			blinks.add(item);
    			item.clearActions();
    		}

            // Move all cards back to rowY
            if (item.isRaised()) {
                // Clearing actions can stop a tile in the middle of a bob, so its Y is reset:
                // raised tiles go to rowY + 10 and the others to rowY.
                item.setY(rowY + 10f);
            } else {
                item.setY(rowY);
            }
    	}

    	/* Perform toggling */
    	board.rack.toggleSelect(tile);
    	
    	/* And continue the blinking */
    	for (LetterTile item : (Iterable<LetterTile>) blinks) {
    		// The bob waits 1 s, then moves up 5, down 5, up 3 and down 3, which takes 1.34 s and
    		// ends where it started, so repeating it forever does not make the tile drift.
    		item.addAction(Actions.forever(Actions.sequence(
    				Actions.delay(1.0f),
    				Actions.moveBy(0, 5, 0.1f),
    				Actions.moveBy(0, -5, 0.1f),
    				Actions.moveBy(0, 3, 0.07f),
    				Actions.moveBy(0, -3, 0.07f))));
    	}
	    
    }

    private void showVictory() {
    	// Moves the sparkle border to the tutorial panel's current bounds.
    	setHighlightBounds(tutorialPanel.getX(), tutorialPanel.getY(),
    			tutorialPanel.getWidth(), tutorialPanel.getHeight());
    }

    private void setHighlightBounds(float x, float y, float width, float height) {
        sparkleBorder.showSparkles(x, y, width, height);
    }

    @Override
    public final void playWords() {
        // The tutorial window is closed before the base play logic runs.
        tutorialWindow.close();
        super.playWords();
    }

    final void runStep() {
        switch (step) {
            case 0: {
                // The window is placed far left at x = -1000, and slideTo is given its current y
                // of 145.
                tutorialWindow.setPosition(-1000, 145.0f);
                tutorialWindow.setMessage(Messages.getMessage("DirectorTutorial_1_2.0"));
                tutorialWindow.setButtons(EnumSet.of(Buttons.CONTINUE));
                tutorialWindow.slideTo(tutorialWindow.getY());
                tutorialWindow.show(false);
                
                // Input stays off until the last step turns it back on.
                setInputEnabled(false);
                
                // The sparkle border uses x 0 and y 145 instead of reading the panel's position.
                setHighlightBounds(0, 145.0f, tutorialPanel.getWidth(), tutorialPanel.getHeight());
                board.setInteractive(false);

                // The Play button bobs with the same 1.34 s cycle as the blinking tiles, to draw
                // attention to it.
                playButton.addAction(Actions.forever(Actions.sequence(
                		Actions.delay(1.0f),
                		Actions.moveBy(0, 5, 0.1f),
                		Actions.moveBy(0, -5, 0.1f),
                		Actions.moveBy(0, 3, 0.07f),
                		Actions.moveBy(0, -3, 0.07f))));
                break;
            }
            case 1: {
            	// Stops the Play bob from step 0.
            	playButton.clearActions();
            	
                tutorialWindow.setMessage(Messages.getMessage("DirectorTutorial_1_2.1"));
                tutorialWindow.setButtons(EnumSet.of(Buttons.CONTINUE));
                tutorialWindow.shake();
                tutorialWindow.show(false);

                showVictory();
                board.setInteractive(false);
                
                // The cancel and reset buttons are fields of the base Director.
                cancelButton.addAction(Actions.forever(Actions.sequence(
                		Actions.delay(1.0f),
                		Actions.moveBy(0, 5, 0.1f),
                		Actions.moveBy(0, -5, 0.1f),
                		Actions.moveBy(0, 3, 0.07f),
                		Actions.moveBy(0, -3, 0.07f))));
                break;
            }
            case 2: {
            	cancelButton.clearActions();
            	
                tutorialWindow.setMessage(Messages.getMessage("DirectorTutorial_1_2.2"));
                tutorialWindow.setButtons(EnumSet.of(Buttons.CONTINUE));
                tutorialWindow.shake();
                tutorialWindow.show(false);

                showVictory();
                board.setInteractive(false);
                
                resetButton.addAction(Actions.forever(Actions.sequence(
                		Actions.delay(1.0f),
                		Actions.moveBy(0, 5, 0.1f),
                		Actions.moveBy(0, -5, 0.1f),
                		Actions.moveBy(0, 3, 0.07f),
                		Actions.moveBy(0, -3, 0.07f))));
                break;
            }
            // This message step exists only in Spanish; in any other language the case breaks from
            // nothing and runs the default branch.
            case 3: {
            	if (Languages.SPANISH == sceneBoard.getGame().managers.language) {
            		// Both bobs are cleared because the cancel bob was already cleared in step 2,
            		// and the reset bob is still running.
            		resetButton.clearActions();
                	cancelButton.clearActions();
            		
                    tutorialWindow.setMessage(Messages.getMessage("DirectorTutorial_1_2.3"));
                    tutorialWindow.setButtons(EnumSet.of(Buttons.CONTINUE));
                    tutorialWindow.shake();
                    tutorialWindow.show(false);
                    
                    showVictory();
                    board.setInteractive(false);
                    break;
            	}
            	//Just fall through immediately to default, if the language isn't Spanish.
            }
            // Runs for step 3 outside Spanish, step 4 or higher in Spanish, and any other value.
            // It starts play, turns input back on and enables the New Deck control.
            default: {
            	resetButton.clearActions();
                board.setInteractive(true);

                sceneBoard.startPlay();
                
                setInputEnabled(true);
                DirectorSessionUI.enableActors(EnumSet.of(DirectorSessionUI.NEWDECK));

                // The close is guarded because the window may already be hidden.
                if (tutorialWindow.isShowing()) {
                    tutorialWindow.close();
                }
                break;
            }
        }
    }

    public final void applyLanguage() {
    	// Sets the five words and the five cell sets as one group, so words and cells always come
    	// from the same language.
    	if (sceneBoard.getGame().managers.language == Languages.SPANISH) {
        	firstWord = "PEZ";
            secondWord = "TAPE";
            thirdWord = "LATA";
            fourthWord = "DESTAPE";
            fifthWord = "RETA";
            
            modA = spanishModA;
            modB = spanishModB;
            modC = spanishModC;
            modD = spanishModD;
            modE = spanishModE;
        } else {
        	firstWord = "PET";
            secondWord = "ROPE";
            thirdWord = "CROP";
            fourthWord = "HERO";
            fifthWord = "GROPE";
            
            modA = englishModA;
            modB = englishModB;
            modC = englishModC;
            modD = englishModD;
            modE = englishModE;
        }
    	
    	/*Update the window*/
    	if (tutorialWindow != null) {
    		tutorialWindow.updateLanguage();
    	}
    }

    @Override
    public final void dispose() {
        // The base clean-up runs first, then the sparkles are removed.
        super.dispose();
        sparkleBorder.removeSparkles();
    }

}
