/*
 * Runs a scripted tutorial on top of the normal director. The constructor finds the tutorial
 * panel, installs its own cell and rack-tile listeners, locks the board, picks words and cell sets
 * for the current language, then shows step 0. Steps 0 and 1 show a message window framed by
 * sparkles with board and input off; later steps unlock the board and start play. onTileTapped
 * pauses any bouncing tiles around a rack selection.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.valretia.core.data.Languages;
import com.valretia.core.widgets.AtlasButton;
import com.valretia.core.widgets.CatchAllGroup;
import com.valretia.core.widgets.PlainTextButton;
import com.valretia.nagiq2.scenes.BaseWindow.Buttons;
import com.valretia.nagiq2.scenes.Messages;
import com.valretia.nagiq2.scenes.MessageWindow;

import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tutorial level director. The step field selects which step updateTutorialStep shows, and cell
 * touches and tile clicks are routed through this class.
 */
public class TutorialDirector
  extends Director
{
  /**
   * Values 0 and 1 show message steps; any other value, negative included, takes the play branch.
   */
  int step = 0;

  private final MessageWindow tutorialWindow;
  private final TutorialDirectorContinueCallback sceneListener = new TutorialDirectorContinueCallback(this);
  private final PlainTextButton continueButton;
  final CatchAllGroup tutorialGroup;
  
  /**
   * applyLanguage sets these to Spanish words for Spanish and English ones for any other language.
   */
  private String fishWord;
  private String ropeWord;
  private String cropWord;
  private String heroWord;

  private String gropeWord;
  
  /**
   * applyLanguage points these role fields at either the primary group of sets (Spanish) or the
   * secondary group (other languages); the constructor fills both groups with row 2 board cells.
   */
  private Set primaryWords;
  private Set secondaryWords;
  private Set tertiaryWords;
  private Set quaternaryWords;
  private Set quinaryWords;
  private final Set primaryAlpha = new LinkedHashSet();
  private final Set primaryBeta = new LinkedHashSet();
  private final Set primaryGamma = new LinkedHashSet();
  private final Set primaryDelta = new LinkedHashSet();
  private final Set primaryEpsilon = new LinkedHashSet();
  private final Set secondaryAlpha = new LinkedHashSet();
  private final Set secondaryBeta = new LinkedHashSet();
  private final Set secondaryGamma = new LinkedHashSet();
  private final Set secondaryDelta = new LinkedHashSet();
  private final Set secondaryEpsilon = new LinkedHashSet();
  
  private final SparkleBorder sparkleBorder;
  private final AtlasButton playButton;
  private final float playX;
  private final float playY;
  private final Color highlightColor = new Color(0.2901961F, 1.0F, 0.5137255F, 0.5F);
  private final float firstCellY;
  
  protected final boolean tutorialMode = true;
  
  public TutorialDirector(BoardLevel level)
  {
    super(level);
    
    // The stage must already hold this group and the named children below; findActor gives null
    // for a missing name, and the calls made on it then throw.
    this.tutorialGroup = ((CatchAllGroup)level.board.getStage().getRoot().findActor("groupTutorialSmall"));

    this.continueButton = ((PlainTextButton)this.tutorialGroup.findActor("txtbtnTutorialSmallContinue"));
    Label messageLabel = (Label)this.tutorialGroup.findActor("lblMessageTextTutorial");
    // The window is built and given its listener before applyLanguage runs, so that call also
    // updates the window's language.
    this.tutorialWindow = new MessageWindow(this.sceneBoard, this.tutorialGroup, messageLabel, this.continueButton);
    this.tutorialWindow.setListener(this.sceneListener);
    this.tutorialWindow.prepare();
    
    // Fixed pixel layout for the tutorial label and continue button, applied after prepare.
    messageLabel.setWidth(600.0F);
    messageLabel.setPosition(163.0F, 130.0F);

    this.continueButton.setPosition(361.0F, 19.0F);

    TutorialCellListener cellListener = new TutorialCellListener(this);

    LetterClickListener letterClickListener = new LetterClickListener(this);
    
    this.board.setCellListener(cellListener);
    
    // Each tile's existing listeners are replaced by one that routes touches to onTileTapped.
    for (LetterTile cellTemp : this.board.rack.getTiles())
    {
      cellTemp.clearListeners();
      cellTemp.addListener(letterClickListener);
    }
    
    applyLanguage();
    
    // Only PLAY is disabled here; the play branch of updateTutorialStep later enables NEWDECK.
    DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));

    // No cell input reaches the board until the play branch makes it interactive, because
    // onCellTapped checks that first.
    level.board.lockBoard();
    this.board.setInteractive(false);

    this.sparkleBorder = new SparkleBorder(this.sceneBoard, "imgLight", 200);
    
    this.playButton = ((AtlasButton)level.board.getStage().getRoot().findActor("btnPlay"));
    this.playX = this.playButton.getX();
    this.playY = this.playButton.getY();
    
    // Resting y of the rack's first tile. onTileTapped snaps tiles back to this height, or 10 px
    // above it when raised.
    this.firstCellY = this.board.getTileRack().getTiles().get(0).getY();

    // applyLanguage already pointed the word-set fields at these objects, so filling them now still
    // takes effect.
    this.secondaryAlpha.add(this.board.getCell(2, 7));
    this.secondaryAlpha.add(this.board.getCell(2, 5));
    
    this.secondaryBeta.add(this.board.getCell(2, 4));
    this.secondaryBeta.add(this.board.getCell(2, 3));
    
    this.secondaryGamma.add(this.board.getCell(2, 2));
    
    this.secondaryDelta.add(this.board.getCell(2, 2));
    this.secondaryDelta.add(this.board.getCell(2, 1));
    
    this.secondaryEpsilon.add(this.board.getCell(2, 2));
    
    // Spanish cell sets, all in row 2; the fourth spans columns 2, 1 and 0, one more cell than its
    // English counterpart.
    this.primaryAlpha.add(this.board.getCell(2, 7));
    this.primaryAlpha.add(this.board.getCell(2, 5));

    this.primaryBeta.add(this.board.getCell(2, 4));
    this.primaryBeta.add(this.board.getCell(2, 3));

    this.primaryGamma.add(this.board.getCell(2, 2));
    this.primaryGamma.add(this.board.getCell(2, 1));

    this.primaryDelta.add(this.board.getCell(2, 2));
    this.primaryDelta.add(this.board.getCell(2, 1));
    this.primaryDelta.add(this.board.getCell(2, 0));

    this.primaryEpsilon.add(this.board.getCell(2, 2));
    this.primaryEpsilon.add(this.board.getCell(2, 1));

    // Step 0 is shown only after every field and cell set above is ready.
    updateTutorialStep();
  }

  /**
   * Touches are ignored while the board is not interactive. Before stage 2, the Play button is
   * disabled again after each click.
   */
  public final void onCellTapped(Cell cellArg)
  {
  	if(!this.board.isInteractive())
	  {
			return;
	  }
  	
  	// The board handles the click first, so disabling afterwards leaves Play disabled whatever the
  	// click changed.
  	this.board.onCellClicked(cellArg);
  	
  	if(this.step < 2)
  	{
  		DirectorSessionUI.disableActors(EnumSet.of(DirectorSessionUI.PLAY));
  	}
  }
  
  public final void onTileTapped(LetterTile buttonArg)
  {
  	// Only the tapped tile is checked, so an idle tile toggles directly even while other tiles
  	// bounce.
  	if(buttonArg.getActions().size == 0)
  	{
  		this.board.rack.toggleSelect(buttonArg);
  	}
  	else
  	{
			// Stop the bouncing tiles, raise the letter, then restart their bouncing
			Array<LetterTile> stoppedActions = new Array<LetterTile>();

			for(LetterTile buttonTemp : this.board.rack.getTiles())
			{
				if(buttonTemp.getActions().size > 0)
				{
					stoppedActions.add(buttonTemp);
					buttonTemp.clearActions();
				}
				// Tiles cleared mid-bounce can stop off their rest height. Snapping to firstCellY,
				// or 10 above for raised tiles (40 becomes 50), gives toggleSelect a steady start.
				if(buttonTemp.isRaised())
				{
					buttonTemp.setY(firstCellY + 10);
				}
				else
				{
					buttonTemp.setY(firstCellY);
				}
			}
			
			this.board.rack.toggleSelect(buttonArg);
		
			for(LetterTile buttonTemp : stoppedActions)
			{
				// Each cycle waits 1 s, rises 5 and drops 5 over 0.1 s each, then rises 3 and
				// drops 3 over 0.07 s each. The net move is zero, so tiles end each cycle where
				// they started.
				buttonTemp.addAction(Actions.forever(Actions.sequence(Actions.delay(1), Actions.moveBy(0, 5, 0.1f), 
						Actions.moveBy(0, -5, 0.1f), Actions.moveBy(0, 3, 0.07f), Actions.moveBy(0, -3, 0.07f))));
			}
  	}
  }
  
  private void highlightArea(float xArg, float yArg, float widthArg, float heightArg)
  {
		this.sparkleBorder.showSparkles(xArg, yArg, widthArg, heightArg);
  }
  
	@Override
	public final void playWords()
	{
	  // Hiding first keeps the message window off the board while the base play runs.
	  this.tutorialWindow.hide();
  	super.playWords();
	}
  
	public final void bringTutorialToFront()
	{
		this.tutorialWindow.toFront();
		this.tutorialWindow.show(false);
	}

  final void updateTutorialStep()
  {
	  String tutorialText = null;

	  switch(this.step)
	  {
	  case 0:
	  	// Step 0 starts the window at x -1000, y 145, before sliding it. The sparkle frame sits at
	  	// x 0, y 145 with the group's width and height.
	  	this.tutorialWindow.setPosition(-1000, 145);
		  tutorialText = Messages.getMessage("DirectorTutorial_1_8.7");
		  this.tutorialWindow.setMessage(tutorialText);
		  this.tutorialWindow.setButtons(EnumSet.of(Buttons.CONTINUE));
		  this.tutorialWindow.slideTo(this.tutorialWindow.getY());
		  this.tutorialWindow.show(false);
		  // Game input stays off through both message steps; only the play branch turns it back
		  // on.
		  setInputEnabled(false);
		  
		  this.highlightArea(0, 145, this.tutorialGroup.getWidth(), this.tutorialGroup.getHeight());
		  
		  this.board.setInteractive(false);
    	
    	break;
	  case 1:
		  tutorialText = Messages.getMessage("DirectorTutorial_1_8.8");
		  this.tutorialWindow.setMessage(tutorialText);
		  this.tutorialWindow.setButtons(EnumSet.of(Buttons.CONTINUE));
		  // Step 1 keeps the window where step 0 left it and shakes it; the highlight now follows
		  // the group's current position.
		  this.tutorialWindow.shake();
		  this.tutorialWindow.show(false);
		  this.highlightArea(this.tutorialGroup.getX(), this.tutorialGroup.getY(), this.tutorialGroup.getWidth(), this.tutorialGroup.getHeight());
		  this.board.setInteractive(false);
		  break;
	  default:
		  // Reached for any step other than 0 or 1: the board, input and NEWDECK come on and play
		  // starts, and the window is hidden only if it is still showing.
		  this.board.setInteractive(true);
		  this.sceneBoard.startPlay();
		  setInputEnabled(true);
		  DirectorSessionUI.enableActors(EnumSet.of(DirectorSessionUI.NEWDECK));
		  if(this.tutorialWindow.isShowing())
		  {
			  this.tutorialWindow.hide();
		  }
		  break;
	  }
  }

  public final void applyLanguage()
  {
  	// Only Spanish gets the Spanish words and primary sets; every other language falls to the
  	// English branch.
  	if(this.sceneBoard.getGame().managers.language == Languages.SPANISH)
  	{
  		this.fishWord = "PEZ";
  		this.ropeWord = "TAPE";
  		this.cropWord = "LATA";
  		this.heroWord = "DESTAPE";

  		this.gropeWord = "RETA";

  		this.primaryWords = this.primaryAlpha;
  		this.secondaryWords = this.primaryBeta;
  		this.tertiaryWords = this.primaryGamma;
  		this.quaternaryWords = this.primaryDelta;
  		this.quinaryWords = this.primaryEpsilon;

  	}
  	else
  	{
  		this.fishWord = "PET";
  		this.ropeWord = "ROPE";
  		this.cropWord = "CROP";
  		this.heroWord = "HERO";

  		this.gropeWord = "GROPE";

  		this.primaryWords = this.secondaryAlpha;
  		this.secondaryWords = this.secondaryBeta;
  		this.tertiaryWords = this.secondaryGamma;
  		this.quaternaryWords = this.secondaryDelta;
  		this.quinaryWords = this.secondaryEpsilon;
  	}
    
    
    
    // The window is null before the constructor assigns it, so this check lets applyLanguage run
    // at that point without updating it.
    if(this.tutorialWindow != null)
      this.tutorialWindow.updateLanguage();
  }
  
  @Override
  protected final boolean isTutorial()
  {
  	return false;
  }
  
  @Override
	public final void dispose()
	{
		super.dispose();
		
		this.sparkleBorder.removeSparkles();
	}
}
