/*
 * Runs one word-board level. The constructor reads the level setup and looks up named actors on
 * the scene's stage. It builds one trophy dialog per DirectorTrophy, chooses a board factory by
 * language, resets the stage UI in setupStage, then creates the board and may spawn a gift on it.
 * Player input arrives through the button and cell listeners and the board callback, which lead
 * into playWords, startNewDeck, the Lorin letter methods and the level-end checks. Points, coins,
 * gems and trophies build up in the data store's game state and its reward counter, while the
 * static savedState holds a snapshot that saveSnapshot copies back. update must run every frame
 * because it advances the tween manager behind the countdown, zoom and victory tweens; dispose
 * removes what the constructor added.
 */
package com.valretia.nagiq2;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.valretia.core.util.ObjectConsumer;
import com.valretia.core.data.GameState;
import com.valretia.core.data.GameStateBuilder;
import com.valretia.core.data.RainbowMusic;
import com.valretia.core.data.RainbowSound;
import com.valretia.core.data.Scene;
import com.valretia.core.data.UserTrophy;
import com.valretia.core.entities.Position;
import com.valretia.core.managers.SoundManager;
import com.valretia.core.widgets.FilledRect;
import com.valretia.core.widgets.AtlasButton;
import com.valretia.core.widgets.PlainTextButton;
import com.valretia.core.widgets.NumberCounter;
import com.valretia.core.widgets.NumberCounter.RollType;
import com.valretia.core.widgets.CatchAllGroup;
import com.valretia.nagiq2.scenes.Messages;
import com.valretia.nagiq2.scenes.SceneBoard;
import com.valretia.nagiq2.scenes.SceneBoard.AnimNagiAvatarState;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;

public class Director {	
	protected final SceneBoard sceneBoard;
	protected final UsedWordsPanel wordBoard;
	/**
	 * Chosen in the constructor from the game language and used once, to create the board.
	 */
	protected final BoardProvider boardProvider;	
	
	protected final BoardType boardType;
	/**
	 * worldIndex and levelIndex are zero-based: setupStage shows them plus one, and level 0 of
	 * world 0 is skipped by the dock-clear reward and the trophy dialogs.
	 */
	protected final int worldIndex;
	protected final int levelIndex;
	
	// Board cells.
	protected final BasicBoard board;
	
	// Buttons.
	protected final PlainTextButton resetButton, cancelButton, exitButton;
	
	// Reward labels.
	private final Label letterClearedLabel;
	/**
	 * Slid in by DOCK_CLEARED_MINI to an x position that depends on the current lives.
	 */
	private final Label letterClearedMiniLabel;
	/**
	 * Animated by showVictory, which centres it on x 512 from its preferred width.
	 */
	final Label levelClearLabel;
	
	// Tween manager.
	private final TweenManager tweenManager = new TweenManager();		
	
	// Progress of the new-deck countdown shown on the reset button.
	private final Position newDeckProgress = new Position();

	// Tweened after the level clear.
	private final Position victoryValue = new Position();
	protected final Position progressValue = new Position();
	
	// Tweened by animateZoom.
	private final Position zoomValue = new Position();
	
	// Trophy dialogs by trophy.
	protected final EnumMap trophyDialogs;
	
	// Handles trophy flow.
	protected final ObjectConsumer trophyClosedCallback;
	
	// Decorative UI affordance.
	protected final SparkleBorder lightSparkles;
	
	// Whether the new-deck countdown is running.
	boolean started = false;
	
	// Currently selected cell.
	private Cell selectedCell = null;
	
	// Running zoom tween, killed before a new one starts.
	Tween zoomTween = null;
	
	// Snapshot of the game state.
	static final GameState savedState = new GameState();
	
	/**
	 * playWords grants the voyager trophy only when points are strictly above this value.
	 */
	final int voyagerThreshold = 100000;
	/**
	 * Assigned at the very end of the constructor, after setupStage and board creation, so nothing
	 * that runs earlier in construction can play sounds through it.
	 */
	final SoundManager soundPlayer;
	
	/**
	 * Read in playWords as dockThresholds[dock - 7], where dock is lives plus one, so the four
	 * entries cover docks 7 to 10: with 7 lives, dock 8 reads index 1 and needs 15000 points.
	 */
	final int[] dockThresholds = { 5000, 15000, 40000, 100000 };
	
	// Tween callbacks.
	private final TweenCallback newDeckCallback = new NewDeckTweenCallback( this );
	private final TweenCallback zoomCallback = new SceneBoardTweenCallback( this );
	/**
	 * Not final, and returned as-is by getCallback.
	 */
	BoardCallback boardCallback = new DirectorBoardCallback( this );
	private final DirectorCellListener cellListener = new DirectorCellListener( this );
	private final TweenCallback onLevelClearDone = new DirectorTweenCallback( this );
	private final TweenCallback finishCallback = new SessionTweenCallback( this );
	
	/**
	 * Field order matters here: worldIndex, levelIndex and sceneBoard must be set before
	 * setupStage, and boardProvider must be set before the board is looked up.
	 */
	public Director( BoardLevel levelSetup ) {
		sceneBoard = 		levelSetup.board;		
		boardType = 		levelSetup.getType();		
		worldIndex = 		levelSetup.getIndex();
		levelIndex =		levelSetup.getSublevel();
		// All actor lookups below go through this stage's root by name.
		final Stage stage = sceneBoard.getStage();
		
		resetButton = (PlainTextButton)stage.getRoot().findActor( "txtbtnReset" );
		cancelButton = (PlainTextButton)stage.getRoot().findActor( "txtbtnCancel" );
		exitButton = (PlainTextButton)stage.getRoot().findActor( "txtbtnExit" );		
		
		// Convenience references.
		wordBoard = sceneBoard.wordView;		
		
		// Dimming overlay shown behind trophy dialogs.
		dimOverlay = new FilledRect( sceneBoard.getGame().managers.shapeRenderer, new Color( 0.2f, 0.2f, 0.2f, 0.7f ) );
		dimOverlay.setVisible( false );
		sceneBoard.getStage().addActor( dimOverlay );
		
		dialogSparkles = new SparkleBorder( sceneBoard, "imgLight", 300 );
		
		// Map trophy dialogs.
		trophyDialogs = new EnumMap( DirectorTrophy.class );
		for( final DirectorTrophy trophy : DirectorTrophy.values() ) {
			final TrophyDialog dialog = new TrophyDialog( sceneBoard, trophy, dimOverlay, dialogSparkles );
			trophyDialogs.put( trophy, dialog );
		}
		
		trophyClosedCallback = new DirectorCallback( this );
		
		// Labels.
		letterClearedLabel = (Label)stage.getRoot().findActor( "lblLetterCleared" );
		letterClearedMiniLabel = (Label)stage.getRoot().findActor( "lblLetterClearedMini" );
		levelClearLabel = (Label)stage.getRoot().findActor( "lblLevelClear" );
		levelClearLabel.setAlignment( Align.left );
		
		// Language-specific factory.
		switch( sceneBoard.getGame().managers.language ) {
		case SPANISH:
			boardProvider = new BoardFactory( this );
			break;
			
		case ENGLISH:
		default:
			boardProvider = new PuzzleLevelFactory( this );
			break;
		}

		// Sets up the board UI.
		setupStage();		
			
		// Created after setupStage; dispose removes its sparkles along with the dialog ones.
		lightSparkles = new SparkleBorder( sceneBoard, "imgLight", 300 );		
		
		board = boardProvider.createBoard( boardType, levelIndex );
		assert board != null;
		
		// x centres the board in an 878-wide area, so a board 600 wide sits at x 139; y lifts it
		// by half its height above a fixed base line.
		board.setPosition(
			( 878f - board.getWidth() ) / 2,
			96f - Cell.borderOffsetY + 310f + board.getHeight() / 2
			);	
		stage.addActor( board );
		
		board.animateRevealAll();		
		
		// Decide which item the board grants.
		ItemType grantedItem = ItemType.NONE;
		if( isTutorial() ) {
			grantedItem = ItemType.NONE;
		}
		else {
			final GameState gameState = sceneBoard.getGame().managers.dataStore.getGameState();
			assert gameState != null;
			if( gameState.getLevelProgress( worldIndex ) > levelIndex + 1 ) {
				grantedItem = ItemType.NONE;
			}
			else if( worldIndex == 0 && 4 == levelIndex ) {
				grantedItem = ItemType.LORINLETTER;
			}
			else if( worldIndex == 0 && 4 > levelIndex ) {
				grantedItem = ItemType.NONE;
			}
			else {
				final float rand = MathUtils.random();
				if( rand < 0.3 ) {
					grantedItem = ItemType.LORINLETTER;
				}
				else if( rand < 0.7 ) {
					grantedItem = ItemType.COINS;
				}
			}
		}		
		if( grantedItem == ItemType.LORINLETTER ) {
			board.spawnLetterGift();			
		}
		else if( grantedItem == ItemType.COINS ) {
			board.spawnCoinGift();
		}			
		
		// Retry and new deck start enabled, while setupStage left PLAY disabled until words are
		// found.
		DirectorSessionUI.enableActors( EnumSet.of( DirectorSessionUI.RETRY, DirectorSessionUI.NEWDECK ) );
		soundPlayer = sceneBoard.getGame().managers.soundEffects;
	}
	
	// Dimming overlay behind trophy dialogs.
	private FilledRect dimOverlay;
	
	// Sparkles shared by the trophy dialogs.
	private SparkleBorder dialogSparkles;
	
	// Lorin avatar window.
	private Image avatarDialogWindow;
	
	// Lorin avatar text.
	private Label avatarDialogText;
	
	// Cancel button of the avatar dialog.
	private AtlasButton lorinDialogCancel;	
	
	private NumberCounter boardScoreCounter;
	
	// Lorin letter selection window.
	private CatchAllGroup lorinLetterWindow;	

	/**
	 * Rebuilds the level UI on a shared stage. It checks and saves the game state, hides every
	 * root child and then shows only what this level uses. It puts fresh director listeners on the
	 * four buttons, fills the level, score and hint labels, picks the world background and
	 * registers the session buttons. It ends by snapshotting the game state into savedState.
	 */
	private final void setupStage() {
		assert sceneBoard != null;
		GameState gameState = sceneBoard.getGame().managers.dataStore.getGameState();
		assert gameState != null;
		gameState.copyTo( new GameStateBuilder().withPoints( 0 ).withCoins( 0 ).withLives( 0 ).build() );
		// The stored level and sublevel must already match this level; the asserts compare them in
		// one-based numbers.
		final int worldNumber = worldIndex + 1;
		assert gameState.getLevel() == worldNumber - 1;
		final int levelNumber = levelIndex + 1;
		assert gameState.getSublevel() == levelNumber - 1;
		sceneBoard.getGame().managers.dataStore.save();
		
		final Stage stage = sceneBoard.getStage();	
		
		// Hide existing children.
		for( final Actor actor : stage.getRoot().getChildren() ) {
			actor.setVisible( false );
		}			
		
		final Image imgUiBg = (Image)stage.getRoot().findActor( "imgUiBg" );
		imgUiBg.setVisible( true );
		final Image imgUiBg2 = (Image)stage.getRoot().findActor( "imgUiBg2" );
		imgUiBg2.setVisible( true );
		final Image imgUiBg3 = (Image)stage.getRoot().findActor( "imgUiBg3" );
		imgUiBg3.setVisible( true );
		
		final AtlasButton playButton = (AtlasButton)stage.getRoot().findActor( "btnPlay" );
		// Index 0 is left in place, and a director listener added by an earlier setup sits at
		// index 1. Removing it before adding a new one stops clicks from reaching an old Director
		// as well, and it keeps each button at two listeners across repeated setups.
		if( playButton.getListeners().size > 1 ) {
			playButton.getListeners().removeIndex( 1 );
		}
		
		playButton.addListener( new PlayButtonListener( this, playButton ) );
		playButton.setVisible( true );
		
		// This local shadows the field of the same name, but it looks up the same named actor.
		final PlainTextButton cancelButton = (PlainTextButton)stage.getRoot().findActor( "txtbtnCancel" );
		if( cancelButton.getListeners().size > 1 ) {
			cancelButton.getListeners().removeIndex( 1 );
		}		
		cancelButton.addListener( new RetryButtonListener( this, cancelButton ) );
		cancelButton.setVisible( true );
		
		final PlainTextButton resetButton = (PlainTextButton)stage.getRoot().findActor( "txtbtnReset" );
		if( resetButton.getListeners().size > 1 ) {
			resetButton.getListeners().removeIndex( 1 );
		}		
		resetButton.addListener( new NewDeckButtonListener( this, resetButton ) );
		resetButton.setVisible( true );
		// A new-deck countdown cut short by leaving the level left its percentage on the button.
		resetButton.setText( Messages.getMessage( "Director.2" ) );
		
		final PlainTextButton exitButton = (PlainTextButton)stage.getRoot().findActor( "txtbtnExit" );
		if( exitButton.getListeners().size > 1 ) {
			exitButton.getListeners().removeIndex( 1 );
		}
		exitButton.addListener( new ExitButtonListener( this, exitButton ) );
		exitButton.setVisible( true );
		
		final Label rankingLabel = (Label)stage.getRoot().findActor( "lblUiPlayerRanking" );
		// The label named for ranking is filled with the hint count from the game state.
		rankingLabel.setText( String.valueOf( gameState.getHints() ) );
		rankingLabel.setVisible( true );		
		
		boardScoreCounter = (NumberCounter)stage.getRoot().findActor( "ncBoardScore" );
		boardScoreCounter.setValue( gameState.getPoints() );
		boardScoreCounter.setVisible( true );
		
		final Label levelLabel = (Label)stage.getRoot().findActor( "lblUiPlayerLevel" );
		// worldIndex 1 and levelIndex 2 read as "2 - 3".
		levelLabel.setText( worldNumber + " - " + levelNumber );
		levelLabel.setVisible( true );
		
		stage.getRoot().findActor( "lblUiRanking" ).setVisible( true );
		stage.getRoot().findActor( "lblUiScore" ).setVisible( true );
		stage.getRoot().findActor( "lblUiLevel" ).setVisible( true );
		
		Image background = null;
		// Worlds 0 to 4 map to imgBg1 to imgBg5, and any other index falls back to imgBg1; toBack
		// puts it behind every other root child.
		switch( worldIndex ) {
		case 0:
			background = (Image)stage.getRoot().findActor( "imgBg1" );
			break;
			
		case 1:
			background = (Image)stage.getRoot().findActor( "imgBg2" );
			break;
			
		case 2:
			background = (Image)stage.getRoot().findActor( "imgBg3" );
			break;
			
		case 3:
			background = (Image)stage.getRoot().findActor( "imgBg4" );
			break;
			
		case 4:
			background = (Image)stage.getRoot().findActor( "imgBg5" );
			break;
			
		default:
			background = (Image)stage.getRoot().findActor( "imgBg1" );
			break;
		}
		
		assert background != null;
		background.toBack();
		background.setVisible( true );
		
		// Register the session buttons.
		DirectorSessionUI.registerActor( DirectorSessionUI.PLAY, playButton );
		DirectorSessionUI.registerActor( DirectorSessionUI.RETRY, cancelButton );
		DirectorSessionUI.registerActor( DirectorSessionUI.NEWDECK, resetButton );
		DirectorSessionUI.registerActor( DirectorSessionUI.EXIT, exitButton );
		DirectorSessionUI.disableActors( EnumSet.of( DirectorSessionUI.PLAY ) );
		
		stage.getRoot().findActor( "nagiOverlayForItemUse" ).setVisible( true );
		
		lorinLetterWindow = (CatchAllGroup)sceneBoard.getStage().getRoot().findActor( "groupLorinLetterSelectionWindow" );
		assert lorinLetterWindow != null;
		
		final Image imgLorin = (Image)stage.getRoot().findActor( "imgLorin" );
		imgLorin.setVisible( true );
		
		avatarDialogWindow = (Image)stage.getRoot().findActor( "imgAvatarDialogWindow" );
		// The dialog window, text and cancel button are placed at fixed stage coordinates so they
		// line up with each other; showLorinPrompt and selectCell then only show them and bring
		// them to front.
		avatarDialogWindow.setPosition( 770f, 460f + 10f );
		assert avatarDialogWindow != null;
		
		avatarDialogText = (Label)stage.getRoot().findActor( "lblAvatarDialogText" );
		assert avatarDialogText != null;
		avatarDialogText.setPosition( 784f, 477f + 90f );
		avatarDialogText.setWidth( 150f );
		avatarDialogText.setAlignment( Align.left );
		avatarDialogText.setWrap( true );
		
		lorinDialogCancel = (AtlasButton)stage.getRoot().findActor( "btnLorinDialogCancel" );
		assert lorinDialogCancel != null;
		lorinDialogCancel.setPosition( 920f, 610f );
		
		// Only world 0 shows the first-level hint, brought in front of the board UI.
		if( worldIndex == 0 ) {
			sceneBoard.firstLevelHint.setVisible( true );
			sceneBoard.firstLevelHint.toFront();
		}
		
		// saveSnapshot later copies this snapshot back over the live state.
		gameState.copyTo( savedState );		
		sceneBoard.nagiAvatar.setVisible( true );
	}

	/**
	 * Board and overlay come off the stage before the board's own resources are disposed, and the
	 * static session registry is cleared so the next Director starts empty.
	 */
	public void dispose() {
		board.remove();
		
		dimOverlay.remove();
		
		lightSparkles.removeSparkles();
		dialogSparkles.removeSparkles();
		
		board.disposeBoard();
		DirectorSessionUI.clearActors();
	}
	
	/**
	 * Advances all tweens by the frame time. While the new-deck countdown runs, the reset button's
	 * alpha and text follow its progress: at 0.42 the alpha is 0.42 and the text reads "42%".
	 */
	public final void update() {
		tweenManager.update( Gdx.graphics.getDeltaTime() );
		if( started ) {
			resetButton.getColor().a = newDeckProgress.getX();
			resetButton.setText( String.valueOf( (int)( newDeckProgress.getX() * 100 ) ) + "%" );			
		}
	}
	
	/**
	 * Scores the current words and hands out rewards.
	 */
	public void playWords() {
		// With no words on the panel there is nothing to score, so no sound, reward or UI change
		// happens.
		if( wordBoard.isEmpty() ) {
			return;
		}
		
		soundPlayer.play( RainbowSound.PlaySession );		
				
		// A visible Lorin cancel button means a letter selection is open; it is closed before
		// scoring so the board is no longer in selection mode.
		if( this.lorinDialogCancel.isVisible() ) {
			sceneBoard.hideLetterSelection();
			clearSelection();
			hideAvatarDialog();
		}		
		
		final GameState gameState = sceneBoard.getGame().managers.dataStore.getGameState();
		assert gameState != null;
		final com.valretia.core.data.Reward rewardCounter = gameState.getReward();
		
		// Points are the total letter count; coins are 10 per long word plus 10 when more than 10
		// cells are placed. For example, 18 letters, 2 long words and 12 placed cells give 18
		// points and 30 coins.
		final int wordScore = wordBoard.totalLength();
		final int wordBonus = 10 * wordBoard.countLongWords() + ( board.getPlacedCount() > 10 ? 10 : 0 );
		rewardCounter.gems += 0;
		rewardCounter.points += wordScore;
		rewardCounter.coins += wordBonus;		
		gameState.addPoints( wordScore );		
		final GameState localGameState = sceneBoard.getGame().managers.dataStore.getGameState();
		assert localGameState != null;
		// Checked before confirmSelection below. Level 0 of world 0 never gets this reward; full
		// lives give DOCK_CLEARED (500 coins and a trophy) and fewer give DOCK_CLEARED_MINI (250
		// coins).
		if( board.isSelectionResolved() && ( worldIndex != 0 || levelIndex != 0 ) ) {
			if( localGameState.getLives() == GameState.getMaxLives() ) {
				// Full dock.
				board.playClearEffect();
				applyReward(Reward.DOCK_CLEARED);
			} else {
				// Partial dock.
				board.playClearEffect();
				applyReward(Reward.DOCK_CLEARED_MINI);
			}
		}	
		board.confirmSelection();
		
		// Counted before the panel is hidden; more than eight words award the MULTIPLE_WORDS
		// trophy.
		if( wordBoard.size() > 8 ) {
			applyReward(Reward.MULTIPLE_WORDS);
		}
		
		wordBoard.hideAll();
		
		// Only world 0 levels from index 7 on have the pirate.
		if( worldIndex == 0 && levelIndex > 6 ) {
			sceneBoard.onPirateHit();			
			
			// Only a pirate still on the board throws a letter. Were it to throw after it has left,
			// every play would add a lone letter of its own, and no play could win the level.
			if( sceneBoard.isPirateVisible() && board.launchPirateLetter() ) {
				sceneBoard.playPirateThrow();
			}
		}
		
		// A dock letter can unlock when the board is idle, this is not the tutorial and lives are
		// below the maximum. The next dock is lives + 1 and needs the matching dockThresholds
		// entry; for example, 6 lives give dock 7, which needs 5000 points.
		boolean canUnlockDock = !board.isBusy() && !isTutorial();
		assert localGameState != null;
		if( canUnlockDock ) {
			canUnlockDock = localGameState.getLives() != GameState.getMaxLives();
		}
		
		boolean unlockDock = false;
		if( canUnlockDock ) {
			final int dock = localGameState.getLives() + 1;
			assert dock <= GameState.getMaxLives();
			unlockDock = localGameState.getPoints() >= dockThresholds[ dock - 7 ];
		}
		if( unlockDock ) {
			applyReward(Reward.UNLOCK_DOCK_LETTER);
		}		
		
		// The applause plays after every scored play, whatever reward was granted.
		sceneBoard.setAvatarState( AnimNagiAvatarState.APPLAUSE );
		soundPlayer.play( RainbowSound.Applause );
		
		DirectorSessionUI.disableActors( EnumSet.of( DirectorSessionUI.PLAY ) );
		
		// Retry is enabled only while the board is idle, the same busy test that blocks the new
		// deck.
		if( !board.isBusy() ) {
			DirectorSessionUI.enableActors( EnumSet.of( DirectorSessionUI.RETRY ) );
		}else{
			DirectorSessionUI.disableActors( EnumSet.of( DirectorSessionUI.RETRY ) );			
		}	
		
		// The counter rolls up to the total that already includes this play's points.
		boardScoreCounter.roll( localGameState.getPoints(), RollType.ROLL_INCREASE, 0 );
		if( localGameState.getPoints() > voyagerThreshold ) {
			applyReward(Reward.VOYAGER_SCORE);
		}
	}
	
	public final void addScore( int amount ) {
		final GameState gameState = sceneBoard.getGame().managers.dataStore.getGameState();
		assert gameState != null;
		// Points go both to the reward counter and to the game state, the same bookkeeping
		// playWords uses.
		gameState.getReward().points += amount;
		gameState.addPoints( amount );
	}
	
	/**
	 * The base level is never a tutorial; when an override returns true, no gift is spawned and no
	 * dock letter unlocks.
	 */
	protected boolean isTutorial() {
		return false;
	}
	
	public final void openCoinGift( Cell cell ) {
		sceneBoard.openGiftsAt( cell );
	}
	
	public final void openLetterGift( Cell cell ) {
		sceneBoard.playRevealAnimation( cell.getX(), cell.getY() );
	}	
	
	/**
	 * Commits pending game state changes and refreshes the hint label from the committed state.
	 */
	public final void saveGame() {
		final GameState gameState = sceneBoard.getGame().managers.dataStore.getGameState();
		assert gameState != null;		
		gameState.commitChanges();
		
		sceneBoard.updateHintsLabel( gameState );
	}
	
	
	
	/**
	 * Toggles Lorin's help. If the board is already selecting, the call cancels the selection and
	 * hides the dialog. Otherwise it needs a hint to spend: the dialog appears after 0.6 s, the
	 * letter window stays hidden until selectCell, and the hint is used at once before the board
	 * enters selection mode.
	 */
	public final void showLorinPrompt() {
		final GameState gameState = sceneBoard.getGame().managers.dataStore.getGameState();
		assert gameState != null;
		
		if( board.isSelecting() ) {
			clearSelection();
			hideAvatarDialog();
			return;
		}
		
		if( !gameState.hasHints() ) {
			return;
		}
		

		// Clearing first keeps delayed show actions from an earlier prompt from stacking up.
		avatarDialogWindow.clearActions();
		avatarDialogWindow.addAction( Actions.sequence( Actions.delay( 0.6f ), Actions.show() ) );
		avatarDialogText.clearActions();
		avatarDialogText.addAction( Actions.sequence( Actions.delay( 0.6f ), Actions.show() ) );
		lorinDialogCancel.clearActions();
		lorinDialogCancel.addAction( Actions.sequence( Actions.delay( 0.6f ), Actions.show() ) );
		
		avatarDialogText.setText( Messages.getMessage( "Director.0" ) );
		avatarDialogWindow.toFront();
		avatarDialogText.toFront();
		lorinDialogCancel.toFront();
		
		lorinLetterWindow.setVisible( false );
		lorinLetterWindow.setCatchAllHits( false );					
		
		gameState.useHint();
		sceneBoard.updateHintsLabel( gameState );
		board.beginSelection();
	}
	
	public final void hideAvatarDialog() {
		avatarDialogWindow.setVisible( false );
		avatarDialogText.setVisible( false );
		lorinDialogCancel.setVisible( false );
	}
	
	/**
	 * True from selectCell until commitWord or clearSelection resets it.
	 */
	public final boolean hasSelectedCell() {
		if( selectedCell != null ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Safe to call with no cell selected: only the highlight step is skipped, and the board still
	 * leaves selection mode and the state is committed.
	 */
	public final void clearSelection() {
		final GameState gameState = sceneBoard.getGame().managers.dataStore.getGameState();
		assert gameState != null;		
		if( selectedCell != null ) {
			selectedCell.setHighlighted( false );
		}
		board.endSelection();
		
		gameState.commitChanges();
		sceneBoard.updateHintsLabel( gameState );
		
		selectedCell = null;
	}
	
	/**
	 * Records the cell and slides the letter window from y 300 down to y 0 over 0.3 s, with alpha
	 * set back to 1 first. The dialog widgets are then brought above the window.
	 */
	public final void selectCell( final Cell cell ) {
		selectedCell = cell;
		
		// Slide the letter selection window in.
		lorinLetterWindow.toFront();
		lorinLetterWindow.setPosition( 0f, 300f );
		lorinLetterWindow.addAction( Actions.sequence( Actions.alpha( 1f ), Actions.moveBy( 0f, -300f, 0.3f ) ) );
		lorinLetterWindow.setVisible( true );		
		
		avatarDialogWindow.toFront();
		avatarDialogText.toFront();
		lorinDialogCancel.toFront();		
		
		cell.setHighlighted( true );
		avatarDialogText.setText( Messages.getMessage( "Director.1" ) );
	}
	
	/**
	 * Needs a cell chosen by selectCell; afterwards selectedCell is null, so a second commit
	 * without a new selection fails the assert.
	 */
	public final void commitWord( final String word ) {
		assert selectedCell != null;
		
		// Releases state from selection and assigns letter.
		selectedCell.setHighlighted( false );
		board.placeLetter( selectedCell, word );
		selectedCell = null;
	}	
	
	/**
	 * Each call shows at most one pending trophy dialog and clears its flag before returning, so
	 * calling it again, as closing a dialog does, moves to the next flag. With no flags left it
	 * runs the victory, but only if the board is won.
	 */
	private void showVictory() {
		final GameState gameState = sceneBoard.getGame().managers.dataStore.getGameState();
		assert gameState != null;
		
		// Show the first pending trophy dialog.
		if( worldIndex != 0 || levelIndex != 0 ) {
			for( final UserTrophy trophy : UserTrophy.values() ) {
				if( gameState.getReward().flags[ trophy.ordinal() ] ) {
					final DirectorTrophy dialogTrophy = DirectorTrophy.values()[ trophy.ordinal() ];					
					final TrophyDialog dialog = (TrophyDialog)trophyDialogs.get( dialogTrophy );
					dialog.setMessage();
					dialog.show( trophyClosedCallback );
					gameState.getReward().flags[ trophy.ordinal() ] = false;
					return;
				}
			}			
		}

		if( !board.isWon() ) {
			return;
		}
		
		
		// Victory music and dimmer fade-in.
		sceneBoard.getGame().managers.audioController.play( RainbowMusic.LEVEL_VICTORY );
		sceneBoard.dimmer.clearActions();
		sceneBoard.dimmer.toFront();
		sceneBoard.dimmer.addAction( Actions.sequence( Actions.alpha( 0f ), Actions.show(), Actions.alpha( 1f, 2.5f ) ) );
		
		// Sound effects.
		soundPlayer.play( RainbowSound.Yahoo );
		
		// Visible text.
		levelClearLabel.toFront();
		levelClearLabel.clearActions();
		// The label is centred on x 512 at y 476, pushed 1000 up off screen, then dropped 1100
		// with an elastic ease, landing at y 376. It then triggers the highlight, waits 0.7 s and
		// fades out.
		levelClearLabel.addAction( Actions.sequence(
			Actions.delay( 0.5f ),
			Actions.alpha( 1f ),
			Actions.moveTo( 512 - levelClearLabel.getPrefWidth()/2, 476f ),
			Actions.moveBy( 0f, 1000f ),
			Actions.show(),
			Actions.parallel( Actions.moveBy(0f,-1100f,1f,Interpolation.elasticOut), Actions.run( new SlideSoundTask( this ) ) ),
			Actions.run( new HighlightTask( this ) ),
			Actions.delay( 0.7f ),
			Actions.fadeOut( 0.2f ),
			Actions.hide()
		) );
		
		// Snapshot the current state.
		final GameState localGameState = sceneBoard.getGame().managers.dataStore.getGameState();
		assert localGameState != null;
		// The snapshot is taken before the 2 s victory tween (1.0 to 1.5) whose callback ends the
		// level-clear sequence.
		localGameState.copyTo( savedState );
		
		victoryValue.setX( 1.0f );					
		Tween.to( victoryValue, 1, 2f ).target( 1.5f ).ease( Linear.INOUT ).setCallback( onLevelClearDone ).start( tweenManager );
	}	
	
	/**
	 * Shows the restart message only when the board is idle and not won.
	 */
	public final void maybeEndLevel() {
		if( board.isBusy() ) {
		    return;
		}
	    
	    if( board.isWon() ) {
	    	return;
	    }
	    sceneBoard.showRestartMessage();
	}
	
	/**
	 * Clears the registry before the scene change so the next Director registers its own buttons.
	 */
	public final void restartBoard() {
	    DirectorSessionUI.clearActors();
		sceneBoard.getGame().managers.sceneManager.changeScene( Scene.BOARDRESET );
	}
		
	/**
	 * Ignored while a countdown runs or the board is busy. It starts a 30 s countdown from 0 to 1,
	 * which update shows on the reset button, then resets the selection, hides the words and
	 * advances the rack. started stays true until onNewDeckCountdownDone clears it.
	 */
	public final void startNewDeck() {
		if( started ) {
			return;
		}
		if( board.isBusy() ) {
		    return;
		}
		started = true;
		newDeckProgress.setX( 0f );
		Tween.to( newDeckProgress, 1, 30f ).target( 1.0f ).ease( Linear.INOUT ).setCallback( newDeckCallback ).start( tweenManager );
		
		board.resetSelection();
		wordBoard.hideAll();
		
		DirectorSessionUI.disableActors( EnumSet.of( DirectorSessionUI.PLAY ) );
		board.advanceRack();		
	}
	
	/**
	 * Tweens the zoom value to 1 over the given duration, replacing any running zoom tween.
	 */
	public final void animateZoom( final float value ) {
		// Killing the running tween first stops two tweens from driving zoomValue at once.
		if( zoomTween != null ) {
			zoomTween.kill();
		}
		
		zoomTween = Tween.to( zoomValue, 1, value ).target( 1.0f ).ease( Linear.INOUT ).setCallback( zoomCallback ).start( tweenManager );
	}
	
	/**
	 * Navigate to the map scene.
	 */
	public final void showMap() {
	    DirectorSessionUI.clearActors();
		sceneBoard.getGame().managers.sceneManager.changeScene( Scene.MAP );
	}	
	
	/**
	 * PLAY is enabled exactly when the word panel holds at least one word.
	 */
	public final void updateSessionUi() {
		if( wordBoard.isEmpty() ) {
			DirectorSessionUI.disableActors( EnumSet.of( DirectorSessionUI.PLAY ) );
		}
		else {
			DirectorSessionUI.enableActors( EnumSet.of( DirectorSessionUI.PLAY ) );
		}
	}
	
	public final BoardCallback getCallback() {
		return boardCallback;
	}
	
	/**
	 * The listener the level factories install on every cell; a touch goes to onCellTouched.
	 */
	public final InputListener getCellListener() {
		return cellListener;
	}
	
	/**
	 * Every touch on a cell goes through to the board, which decides what it means.
	 */
	public final void onCellTouched( final Cell cell ) {
		board.onCellClicked( cell );
	}
	
	/**
	 * Same test the director uses to gate retry, new deck and game over; while it holds, rack
	 * taps are ignored.
	 */
	public final boolean isBusy() {
		return board.isBusy();
	}
	
	/**
	 * Drops the pending word effects of the board scene before the words are scanned again.
	 */
	public final void clearPending() {
		sceneBoard.clearPending();
	}
	
	/**
	 * A Lorin letter placed by commitWord was taken off the board, so the letter that
	 * showLorinPrompt used up is given back.
	 */
	public final void onEmptyReveal() {
		final GameState gameState = sceneBoard.getGame().managers.dataStore.getGameState();
		assert gameState != null;
		gameState.addHint();
		sceneBoard.updateHintsLabel( gameState );
	}
	
	/**
	 * Replaces the panel's words, then updates PLAY so it matches whether any word was found.
	 */
	public final void applyWords( final ArrayList foundWords ) {
		wordBoard.setWords( foundWords );
		updateSessionUi();
	}
	
	/**
	 * killAll runs before checkLevelComplete because showVictory starts the victory tween on the
	 * same manager, and it would be killed if the order were swapped.
	 */
	public final void showWinMessage() {
		Gdx.app.log( "Director", "************ You've won! ************" );
		
		board.disableInteraction();
		DirectorSessionUI.disableActors( EnumSet.of( DirectorSessionUI.PLAY, DirectorSessionUI.RETRY, DirectorSessionUI.NEWDECK ) );
		tweenManager.killAll();
		checkLevelComplete();
	}
	
	/**
	 * Needs a won board with the pirate gone. Levels from index 14 award the world trophy for
	 * worlds 0 to 4; any other world gets none.
	 */
	public final void checkLevelComplete() {
		if( !board.isWon() ) {
			return;
		}
		if( sceneBoard.isPirateVisible() ) {
			return;
		}
		
		if( levelIndex >= 14 ) {
			// World trophy for the last levels.
			switch( worldIndex ) {
				case 0: awardTrophy( UserTrophy.COINS ); break;
				case 1: awardTrophy( UserTrophy.SKULL ); break;
				case 2: awardTrophy( UserTrophy.DIAMOND ); break;
				case 3: awardTrophy( UserTrophy.MUSTACHE ); break;
				case 4: awardTrophy( UserTrophy.IGLOO ); break;
			}
		}		
		
	    showVictory();
	}
	
	/**
	 * Copies the snapshot taken in setupStage or showVictory back over the live game state,
	 * dropping changes made since then.
	 */
	public final void saveSnapshot() {
		final GameState gameState = sceneBoard.getGame().managers.dataStore.getGameState();
		assert gameState != null;
		savedState.copyTo( gameState );
	}	
	
	/**
	 * Grants the given reward.
	 */
	private void applyReward( final Reward reward ) {
		switch( reward ) {
		case MULTIPLE_WORDS:
			awardTrophy( UserTrophy.SHELL );
			break;
			
		case VOYAGER_SCORE:
			awardTrophy( UserTrophy.CROWN );
			break;			
			
		case PIRATE_DEFEATED:
			// The pirates are played from index 2 down to 0 with delays of 0.8, 0.5 and 0.2 s;
			// only index 0 passes true.
			sceneBoard.playPirateDefeatEffect( sceneBoard.pirateImages.get( 2 ), sceneBoard.pirateGlows.get( 2 ), sceneBoard.pirateBursts.get( 2 ), false, 0.8f );
			sceneBoard.playPirateDefeatEffect( sceneBoard.pirateImages.get( 1 ), sceneBoard.pirateGlows.get( 1 ), sceneBoard.pirateBursts.get( 1 ), false, 0.5f );
			sceneBoard.playPirateDefeatEffect( sceneBoard.pirateImages.get( 0 ), sceneBoard.pirateGlows.get( 0 ), sceneBoard.pirateBursts.get( 0 ), true, 0.2f );
			break;
			
		case DOCK_CLEARED:
			awardTrophy( UserTrophy.JEWEL );
			
			final GameState gameState0 = sceneBoard.getGame().managers.dataStore.getGameState();
			assert gameState0 != null;
			gameState0.getReward().coins += 500;
			
			letterClearedLabel.toFront();
			letterClearedLabel.setVisible( true );
			letterClearedLabel.addAction(
				Actions.sequence(
					Actions.moveTo( 1000f, letterClearedLabel.getY() ),
					Actions.moveTo( 100f, letterClearedLabel.getY(), 0.5f ),
					Actions.delay( 0.3f ),
					Actions.run( new FullClearSoundTask( this ) ),
					Actions.repeat( 3, Actions.sequence( Actions.alpha( 0f, 0.1f ), Actions.alpha( 1f, 0.1f ) ) ),
					Actions.delay( 1f ),
					Actions.moveTo( -1000f, letterClearedLabel.getY(), 0.5f )
				)
			);
			break;
			
		case DOCK_CLEARED_MINI:
			final GameState gameState1 = sceneBoard.getGame().managers.dataStore.getGameState();
			assert gameState1 != null;
			gameState1.getReward().coins += 250;
			
			// Lands the label under the current dock: with 7 lives the inner term is 40 - 3*75 =
			// -185, so offset is 427.5 + 92.5 = 520, and the label's left edge is 520 minus half
			// its width.
			final float offset = 427.5f - 0.5f*( 40f - ( 10 - gameState1.getLives() ) * 75f );
			final float remainingWidth = offset - letterClearedMiniLabel.getWidth()/2;
			letterClearedMiniLabel.toFront();
			letterClearedMiniLabel.setVisible( true );
			letterClearedMiniLabel.addAction(
				Actions.sequence(
					Actions.moveTo( 1000f, letterClearedMiniLabel.getY() ),
					Actions.moveTo( remainingWidth, letterClearedMiniLabel.getY(), 0.5f ),
					Actions.delay( 0.3f ),
					Actions.parallel( Actions.run( new AwesomeSoundTask( this ) ), Actions.repeat( 3, Actions.sequence( Actions.alpha( 0f, 0.1f ), Actions.alpha( 1f, 0.1f ) ) ) ),
					Actions.delay( 1f ),
					Actions.moveTo( -1000f, letterClearedMiniLabel.getY(), 0.5f )
				)
			);			
			break;
			
		case UNLOCK_DOCK_LETTER:
			final GameState gameState2 = sceneBoard.getGame().managers.dataStore.getGameState();
			assert gameState2 != null;
			GameState.getMaxLives();
			// The new dock is one above the current lives, capped at 10. With dock 8 the banner
			// offset is 40 + 2*75 = 190. NEWDECK stays disabled until onUnlockDone.
			final int dock = gameState2.getLives() + 1;
			assert dock <= 10;
			if( dock <= 10 ) {
				DirectorSessionUI.disableActors( EnumSet.of( DirectorSessionUI.NEWDECK ) );
				gameState2.setLives( dock );
				board.refillRack( dock );
				board.animateRackOut();
				final float lightOffset = 40f + ( 10 - dock ) * 75f;
				assert 0f < lightOffset;
				sceneBoard.showBanner( lightOffset );
				gameState2.getReward().gems += 300;
			}
			// The rack is hidden after every unlock attempt, including when the cap is reached.
			board.hideRack();
			break;
			
		default:			
			break;
		}
	}
	
	/**
	 * The unlocked letter's banner and fish are done: Reset takes clicks again, unless its
	 * countdown is running.
	 */
	public final void onUnlockDone() {
		if( !started ) {
			DirectorSessionUI.enableActors( EnumSet.of( DirectorSessionUI.NEWDECK ) );
		}
	}

	public final void onPirateDefeated() {
		applyReward( Reward.PIRATE_DEFEATED );
	}
	
	public final void refreshBoard() {
		board.showRack();
	}
	
	/**
	 * Adds 1000 gems on every call, but the trophy is added to the reward, unlocked and marked as
	 * counted only the first time.
	 */
	private void awardTrophy( final UserTrophy trophy ) {
		final GameState gameState = sceneBoard.getGame().managers.dataStore.getGameState();
		assert gameState != null;
		gameState.getReward().gems += 1000;
		
		if( !gameState.isTrophyCounted( trophy ) ) {			
			gameState.addTrophyToReward( trophy );
			gameState.markTrophyUnlocked( trophy );
			gameState.markTrophiesCounted( EnumSet.of( trophy ) );
		}		
	}
	
	public final BasicBoard getBoard() {
		return board;
	}	
	
	/**
	 * Touch is switched for the whole board group, so every cell is on or off together.
	 */
	protected final void setInputEnabled( final boolean input ) {
		if( !input ) {
			sceneBoard.boardGroup.setTouchable( Touchable.disabled );
			return;
		}
		sceneBoard.boardGroup.setTouchable( Touchable.enabled );
	}
	
	// Ends the board when it is idle and not won.
	void checkGameOver() {
		if( !board.isBusy() && !board.isWon() ) {
			sceneBoard.showGameOver();
		}
	}
	
	// Closing a trophy dialog shows the next pending one, or the victory.
	static void onTrophyDialogClosed( final Director director ) {
		director.showVictory();
	}
	
	// The exit button leaves the board for the map.
	static void exitToMap( final Director director ) {
		director.showMap();
	}
	
	// End of the new-deck countdown.
	static void onNewDeckCountdownDone( final Director director ) {
		director.started = false;
		director.refreshBoard();
	}
}
