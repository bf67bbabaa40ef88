package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.GameState;
import com.valretia.core.data.Languages;
import com.valretia.core.data.RainbowMusic;
import com.valretia.core.data.RainbowSound;
import com.valretia.core.data.Scene;
import com.valretia.core.entities.RainbowAnimation;
import com.valretia.core.managers.SoundManager;
import com.valretia.core.scenes.IKIStageScreen;
import com.valretia.core.util.ObjectConsumer;
import com.valretia.core.widgets.CatchAllGroup;
import com.valretia.core.widgets.FilledRect;
import com.valretia.core.widgets.NumberCounter;
import com.valretia.core.widgets.PlainTextButton;
import com.valretia.nagiq2.BoardLevel;
import com.valretia.nagiq2.BoggleSolver;
import com.valretia.nagiq2.Cell;
import com.valretia.nagiq2.Director;
import com.valretia.nagiq2.DirectorTutorial12;
import com.valretia.nagiq2.DirectorTutorial15;
import com.valretia.nagiq2.DirectorTutorial21;
import com.valretia.nagiq2.DirectorTutorial3;
import com.valretia.nagiq2.DirectorTutorial34;
import com.valretia.nagiq2.DirectorTutorial4;
import com.valretia.nagiq2.DirectorTutorial5;
import com.valretia.nagiq2.PathMoveAction;
import com.valretia.nagiq2.SparkleBurst;
import com.valretia.nagiq2.TutorialDirector;
import com.valretia.nagiq2.UsedWordsPanel;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;

/**
 * The board scene. BoardLayout builds the layout; each time the scene is shown a Director is
 * created for the level the current game state points at, and that Director builds the board,
 * the rack, the score counter and the buttons. The scene keeps the shared pieces the Director
 * and its helpers use: the avatar, the Lorin letter selection, the pirate, gifts and banners.
 */
public class SceneBoard extends IKIStageScreen {

	/**
	 * Keys of the pirate animation (animPirate, 30 frames). BoardLayout.update compares the
	 * current key with HIT.ordinal().
	 */
	public enum AnimPirateState {
		ENTER,
		THROW,
		HIT,
		LEAVE
	}

	/**
	 * Keys of the Nagi avatar animation (animAnimNagiAvatar, 13 frames).
	 */
	public enum AnimNagiAvatarState {
		BASIC,
		YES,
		THINK,
		APPLAUSE
	}

	// Dictionaries are slow to load, so one is kept per language for the whole run.
	static final EnumMap<Languages, BoggleSolver> dictionaries = new EnumMap<Languages, BoggleSolver>(Languages.class);

	// Layout and its animations.
	final BoardLayout boardLayout;

	// Runs the level; null while the scene is not shown.
	Director director = null;

	// Used by the Director.
	public final UsedWordsPanel wordView;
	public final Image tooltip;
	public final Actor padlock;
	public final FilledRect dimmer;
	public final Actor firstLevelHint;
	public final Actor nagiAvatar;
	public final ArrayList<Image> pirateImages = new ArrayList<Image>(3);
	public final ArrayList<Image> pirateGlows = new ArrayList<Image>(3);
	public final ArrayList<SparkleBurst> pirateBursts = new ArrayList<SparkleBurst>(3);
	public final SoundManager soundPlayer;
	public final Group boardGroup;

	// Lorin: plain (primary) and holding a letter (secondary).
	final Image primaryMarker;
	final Image secondaryMarker;
	final Image avatarDialog;
	final Actor lorinDialogCancel;
	final CatchAllGroup lorinLetterWindow;
	final ArrayList<Actor> letterKeys = new ArrayList<Actor>(30);
	boolean lorinRevealed = false;

	final Label hintsLabel;
	final Label pointsLabel;
	final Label unlockedLabel;
	final Image coinTemplate;
	final ArrayList<Image> giftCoins = new ArrayList<Image>();
	final MessageWindow messageWindow;
	final BoardLights lights;
	final SparkleBurst giftBurst;

	AnimNagiAvatarState avatarState = AnimNagiAvatarState.BASIC;
	boolean pirateVisible = false;
	int pirateHits = 0;
	int pendingBonus = 0;
	boolean playing = true;

	public SceneBoard(SceneApplicationListener app) {
		super(app);

		boardLayout = new BoardLayout(context, stage);
		soundPlayer = context.soundEffects;

		tooltip = (Image) stage.getRoot().findActor("imgCursor");
		firstLevelHint = stage.getRoot().findActor("imgHlcircle");
		nagiAvatar = boardLayout.avatarAnimation;
		padlock = stage.getRoot().findActor("imgCandado");
		primaryMarker = (Image) stage.getRoot().findActor("imgLorin");
		secondaryMarker = (Image) stage.getRoot().findActor("imgLorin2");
		avatarDialog = (Image) stage.getRoot().findActor("imgAvatarDialogWindow");
		lorinDialogCancel = stage.getRoot().findActor("btnLorinDialogCancel");
		lorinLetterWindow = (CatchAllGroup) stage.getRoot().findActor("groupLorinLetterSelectionWindow");
		hintsLabel = (Label) stage.getRoot().findActor("lblUiPlayerRanking");
		pointsLabel = (Label) stage.getRoot().findActor("lblPoints");
		unlockedLabel = (Label) stage.getRoot().findActor("lblUnlockedLetter");
		coinTemplate = (Image) stage.getRoot().findActor("imgMonedaForLorinCoins");
		tooltip.setTouchable(Touchable.disabled);

		wordView = new UsedWordsPanel(this, (Label) stage.getRoot().findActor("lblWellFormedWords"));

		// The score counter takes the place of lblUiPlayerScore and rolls over the digit strip.
		final Image digitsColumn = (Image) stage.getRoot().findActor("imgDigitsColumn");
		final AtlasRegion digitsRegion = (AtlasRegion) ((TextureRegionDrawable) digitsColumn.getDrawable()).getRegion();
		final NumberCounter scoreCounter = new NumberCounter(digitsRegion, -3, 7, 1);
		scoreCounter.setName("ncBoardScore");
		scoreCounter.setPosition(1014 - ((digitsRegion.getRegionWidth() + 3) * 6 + digitsRegion.getRegionWidth()), stage.getRoot().findActor("lblUiPlayerScore").getY());
		stage.addActor(scoreCounter);

		final Label letterClearedMini = (Label) cloneActor(stage.getRoot().findActor("lblLetterCleared"));
		letterClearedMini.setName("lblLetterClearedMini");
		stage.addActor(letterClearedMini);

		dimmer = new FilledRect(context.shapeRenderer, new Color(0f, 0f, 0f, 0.7f));
		dimmer.setSize(1024f, 768f);
		dimmer.setVisible(false);
		stage.addActor(dimmer);

		final CatchAllGroup groupMessageWindow = (CatchAllGroup) stage.getRoot().findActor("groupMessageWindow");
		messageWindow = new MessageWindow(this, groupMessageWindow,
			(Label) groupMessageWindow.findActor("lblMessageText"),
			(PlainTextButton) groupMessageWindow.findActor("txtbtnOK"), null, dimmer);

		// Three pirate lives, with a glow and a burst each.
		final Image pirateTemplate = (Image) stage.getRoot().findActor("imgCocopirata");
		final Image lightTemplate = (Image) stage.getRoot().findActor("imgLight");
		for (int i = 0; i < 3; i++) {
			final Image life = (Image) cloneActor(pirateTemplate);
			life.setName("imgCocopirata" + i);
			life.setPosition(pirateTemplate.getX() + i * (pirateTemplate.getWidth() + 5), pirateTemplate.getY());
			life.setTouchable(Touchable.disabled);
			stage.addActor(life);
			pirateImages.add(life);

			final Image glow = (Image) cloneActor(lightTemplate);
			glow.setName("imgLightPirate" + i);
			glow.setVisible(false);
			glow.setTouchable(Touchable.disabled);
			stage.addActor(glow);
			pirateGlows.add(glow);

			pirateBursts.add(new SparkleBurst(this, "imgLight", 20));
		}
		giftBurst = new SparkleBurst(this, "imgLight", 40);

		// Holds what setInputEnabled switches: the item overlay on Nagi and the gift lights.
		boardGroup = new Group();
		stage.addActor(boardGroup);

		final RainbowAnimation avatarAnimation = boardLayout.avatarAnimation;
		avatarAnimation.addKey(AnimNagiAvatarState.BASIC.ordinal());
		avatarAnimation.addFrames(AnimNagiAvatarState.BASIC.ordinal(), 0, 3);
		avatarAnimation.addKey(AnimNagiAvatarState.YES.ordinal());
		avatarAnimation.addFrames(AnimNagiAvatarState.YES.ordinal(), 4, 6);
		avatarAnimation.addKey(AnimNagiAvatarState.THINK.ordinal());
		avatarAnimation.addFrames(AnimNagiAvatarState.THINK.ordinal(), 7, 9);
		avatarAnimation.addKey(AnimNagiAvatarState.APPLAUSE.ordinal());
		avatarAnimation.addFrames(AnimNagiAvatarState.APPLAUSE.ordinal(), 10, 12);
		setAvatarState(AnimNagiAvatarState.BASIC);

		final RainbowAnimation pirateAnimation = boardLayout.pirateAnimation;
		pirateAnimation.addKey(AnimPirateState.ENTER.ordinal());
		pirateAnimation.addFrames(AnimPirateState.ENTER.ordinal(), 0, 4);
		pirateAnimation.addKey(AnimPirateState.THROW.ordinal());
		pirateAnimation.addFrames(AnimPirateState.THROW.ordinal(), 5, 15);
		pirateAnimation.addKey(AnimPirateState.HIT.ordinal());
		pirateAnimation.addFrames(AnimPirateState.HIT.ordinal(), 16, 24);
		pirateAnimation.addKey(AnimPirateState.LEAVE.ordinal());
		pirateAnimation.addFrames(AnimPirateState.LEAVE.ordinal(), 25, 29);
		pirateAnimation.selectKey(AnimPirateState.ENTER.ordinal());

		// Clicking Nagi uses a Lorin letter.
		final TextureRegion avatarFrame = avatarAnimation.getFrameRegion();
		final Actor itemOverlay = new Actor();
		itemOverlay.setName("nagiOverlayForItemUse");
		itemOverlay.setBounds(avatarAnimation.getX(), avatarAnimation.getY(), avatarFrame.getRegionWidth(), avatarFrame.getRegionHeight());
		itemOverlay.addListener(new BoardWidgetClickListener(this, lorinLetterWindow));
		boardGroup.addActor(itemOverlay);

		lights = new BoardLights(this, this, 0, "imgTileLorin");

		lorinDialogCancel.addListener(new LorinDialogCancelListener(this));
		lorinLetterWindow.findActor("txtbtnLorinLetterSelectionWindowCancel").addListener(new BoardTapListener(this));
	}

	/**
	 * Starts the level the current game state points at.
	 */
	@Override
	public void show() {
		context.audioController.play(RainbowMusic.LEVEL);
		Gdx.input.setInputProcessor(stage);

		if (director != null) {
			director.dispose();
		}
		// Deferred work of an earlier level must not run on this one.
		stage.getRoot().clearActions();
		createLetterKeys();
		wordView.hideAll();
		giftCoins.clear();
		playing = true;
		lorinRevealed = false;
		boardGroup.setTouchable(Touchable.enabled);

		final GameState state = context.dataStore.getGameState();
		assert state != null;
		director = createDirector(new BoardLevel(this, state.getLevel(), state.getSublevel()));

		// The Director hid every actor it does not use.
		boardGroup.setVisible(true);
		boardGroup.toFront();
		boardLayout.avatarSwitchAnimation.setVisible(false);
		boardLayout.fishUnlockAnimation.setVisible(false);
		boardLayout.openGiftAnimation.setVisible(false);
		setAvatarState(AnimNagiAvatarState.BASIC);

		// The pirate plays on the first island from level 8 on.
		pirateVisible = state.getLevel() == 0 && state.getSublevel() > 6;
		boardLayout.pirateAnimation.setVisible(pirateVisible);
		for (final Image life : pirateImages) {
			life.clearActions();
			life.getColor().a = 1f;
			life.setVisible(pirateVisible);
		}
		if (pirateVisible) {
			boardLayout.pirateAnimation.selectKey(AnimPirateState.ENTER.ordinal());
			soundPlayer.play(RainbowSound.ArghPirate);
		}

		stage.addAction(Actions.run(new BoardResetRunnable(this)));
		stage.addAction(Actions.run(new RefreshBoardTask(this, playing)));
	}

	private Director createDirector(final BoardLevel level) {
		switch (level.getIndex()) {
		case 0:
			if (level.getSublevel() == 1) {
				return new DirectorTutorial12(level);
			}
			if (level.getSublevel() == 4) {
				return new DirectorTutorial15(level);
			}
			if (level.getSublevel() == 7) {
				return new TutorialDirector(level);
			}
			break;
		case 1:
			if (level.getSublevel() == 0) {
				return new DirectorTutorial21(level);
			}
			break;
		case 2:
			if (level.getSublevel() == 0) {
				return new DirectorTutorial3(level);
			}
			if (level.getSublevel() == 3) {
				return new DirectorTutorial34(level);
			}
			break;
		case 3:
			if (level.getSublevel() == 0) {
				return new DirectorTutorial4(level);
			}
			break;
		case 4:
			if (level.getSublevel() == 0) {
				return new DirectorTutorial5(level);
			}
			break;
		default:
			break;
		}
		return new Director(level);
	}

	/**
	 * One key per letter of the dictionary's alphabet in the letter selection window. The key's
	 * name is its letter.
	 */
	private void createLetterKeys() {
		for (final Actor key : letterKeys) {
			key.remove();
		}
		letterKeys.clear();

		final Image tileTemplate = (Image) stage.getRoot().findActor("imgTileInactiveForLorin");
		final Label letterTemplate = (Label) stage.getRoot().findActor("lblBaseLetterForLorin");
		final String alphabet = getDictionary().getAlphabet();
		// Four keys a row across the window's background, the rows stacked above its cancel
		// button, so that every key and the cancel button stay on screen and can be clicked.
		final Actor background = lorinLetterWindow.findActor("imgUiBgForLorin");
		final Actor cancel = lorinLetterWindow.findActor("txtbtnLorinLetterSelectionWindowCancel");
		final float gap = 3f;
		final float size = (background.getWidth() - 3 * gap) / 4;
		final int rows = (alphabet.length() + 3) / 4;
		for (int i = 0; i < alphabet.length(); i++) {
			final String letter = String.valueOf(alphabet.charAt(i)).toUpperCase();
			final Group key = new Group();
			key.setName(letter);
			key.setBounds(background.getX() + (i % 4) * (size + gap),
				cancel.getY() + cancel.getHeight() + gap + (rows - 1 - i / 4) * (size + gap), size, size);

			final Image tile = (Image) cloneActor(tileTemplate);
			tile.setBounds(0f, 0f, size, size);
			key.addActor(tile);
			final Label label = (Label) cloneActor(letterTemplate);
			label.setText(letter);
			label.setBounds(0f, 0f, size, size);
			key.addActor(label);

			key.addListener(new LetterClickListener(this));
			lorinLetterWindow.addActor(key);
			letterKeys.add(key);
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (director != null) {
			director.update();
		}

		// Reactions play once, then Nagi goes back to the basic loop.
		if (avatarState != AnimNagiAvatarState.BASIC && boardLayout.avatarAnimation.isFinished()) {
			setAvatarState(AnimNagiAvatarState.BASIC);
		}
		// Once the Lorin dialog is gone, Nagi comes back.
		if (lorinRevealed && !avatarDialog.isVisible() && avatarDialog.getActions().size == 0) {
			playSwitchToNagi();
		}

		boardLayout.update(delta);
		stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		stage.draw();
	}

	@Override
	public void hide() {
		super.hide();
		if (director != null) {
			director.dispose();
			director = null;
		}
	}

	/**
	 * The dictionary of the game language, loaded on first use.
	 */
	public final BoggleSolver getDictionary() {
		BoggleSolver dictionary = dictionaries.get(context.language);
		if (dictionary == null) {
			dictionary = new BoggleSolver(context.language);
			dictionaries.put(context.language, dictionary);
		}
		return dictionary;
	}

	/**
	 * Called by a tutorial while it builds: holds play until startPlay.
	 */
	public final void lockBoard() {
		playing = false;
		boardGroup.setTouchable(Touchable.disabled);
	}

	/**
	 * Called by a tutorial when it hands the board to the player.
	 */
	public final void startPlay() {
		playing = true;
		boardGroup.setTouchable(Touchable.enabled);
		stage.addAction(Actions.run(new RefreshBoardTask(this, playing)));
	}

	public final void setAvatarState(AnimNagiAvatarState state) {
		avatarState = state;
		boardLayout.avatarAnimation.setLoop(state == AnimNagiAvatarState.BASIC);
		boardLayout.avatarAnimation.selectKey(state.ordinal());
	}

	public final AnimNagiAvatarState getAvatarState() {
		return avatarState;
	}

	/**
	 * Shows the player's Lorin letters (the game state's hints) next to the LORIN caption.
	 */
	public final void updateHintsLabel(GameState state) {
		hintsLabel.setText(String.valueOf(state.getHints()));
	}

	public final void hideLetterSelection() {
		lorinLetterWindow.clearActions();
		lorinLetterWindow.setVisible(false);
	}

	public final void hideHint() {
		firstLevelHint.setVisible(false);
	}

	/**
	 * Pops the points of a word group over it. Popups of one scan come one after another.
	 */
	public final void showBonus(float x, float y, float points) {
		final Label bonus = (Label) cloneActor(pointsLabel);
		bonus.setText(String.valueOf((int) points));
		bonus.setPosition(x, y);
		bonus.setTouchable(Touchable.disabled);
		stage.addActor(bonus);
		bonus.addAction(Actions.sequence(
			Actions.alpha(0f),
			Actions.delay(pendingBonus * 0.2f),
			Actions.alpha(1f),
			Actions.parallel(Actions.moveBy(0f, 60f, 1f), Actions.fadeOut(1f)),
			Actions.removeActor()));
		++pendingBonus;
	}

	public final void clearPending() {
		pendingBonus = 0;
	}

	/**
	 * Slides in the unlocked-letter banner; the fish opens the new dock slot at x.
	 */
	public final void showBanner(float x) {
		final float y = unlockedLabel.getY();
		unlockedLabel.clearActions();
		unlockedLabel.toFront();
		unlockedLabel.addAction(Actions.sequence(
			Actions.moveTo(1000f, y),
			Actions.show(),
			Actions.moveTo(centerX(unlockedLabel), y, 0.5f),
			Actions.run(new BannerDelayRunnable(this, x)),
			Actions.delay(1f),
			Actions.moveTo(-1000f, y, 0.5f),
			Actions.hide()));
	}

	static void playFishUnlock(final SceneBoard board, float x) {
		final Director director = board.director;
		final RainbowAnimation fish = board.boardLayout.fishUnlockAnimation;
		fish.clearActions();
		fish.setPosition(x, 0f);
		fish.restart();
		fish.setVisible(true);
		fish.toFront();
		fish.addAction(Actions.sequence(Actions.delay(19 * 0.08f), Actions.hide(), Actions.run(new Runnable() {
			@Override
			public void run() {
				// The unlock is over, on the level that is still played.
				if (board.director == director) director.onUnlockDone();
			}
		})));
	}

	static void resetBoardState(SceneBoard board) {
		board.pirateHits = 0;
		board.clearPending();
		board.hideLetterSelection();
	}

	/**
	 * A coin gift opens on the cell, then its coins rise from the chest.
	 */
	public final void openGiftsAt(Cell cell) {
		final Image coin = (Image) cloneActor(coinTemplate);
		coin.setVisible(false);
		coin.setTouchable(Touchable.disabled);
		stage.addActor(coin);
		giftCoins.add(coin);

		final RainbowAnimation gift = boardLayout.openGiftAnimation;
		gift.setPosition(cell.getX(), cell.getY());
		gift.restart();
		gift.setVisible(true);
		gift.toFront();
		soundPlayer.play(RainbowSound.OpenGift);
		stage.addAction(Actions.sequence(Actions.delay(9 * 0.07f), Actions.run(new OpenGiftRunnable(this, giftCoins.size() - 1))));
	}

	static void releaseGiftCoin(SceneBoard board, int index) {
		final RainbowAnimation gift = board.boardLayout.openGiftAnimation;
		gift.setVisible(false);
		final Image coin = board.giftCoins.get(index);
		coin.setPosition(gift.getX(), gift.getY());
		coin.toFront();
		coin.addAction(Actions.sequence(
			Actions.alpha(1f),
			Actions.show(),
			Actions.parallel(Actions.moveBy(0f, 80f, 0.8f), Actions.fadeOut(0.8f)),
			Actions.removeActor()));
	}

	/**
	 * A Lorin letter gift flies from (x, y) to Lorin, with its two lights.
	 */
	public final void playRevealAnimation(float x, float y) {
		lights.setFirstCurve(x, y);
		lights.setSecondCurve(x, y);
		lights.setThirdCurve(x, y);

		lights.target.clearActions();
		lights.target.setPosition(x, y);
		lights.target.toFront();
		lights.target.addAction(Actions.sequence(
			Actions.show(),
			PathMoveAction.ofCurve(lights.firstCurve, 1f, null),
			Actions.hide(),
			Actions.run(new GiftRunnable(this, giftBurst, true))));
		lights.lightGlow.clearActions();
		lights.lightGlow.setPosition(x, y);
		lights.lightGlow.toFront();
		lights.lightGlow.addAction(Actions.sequence(Actions.show(), PathMoveAction.ofCurve(lights.secondCurve, 1f, null), Actions.hide()));
		lights.lightFlash.clearActions();
		lights.lightFlash.setPosition(x, y);
		lights.lightFlash.toFront();
		lights.lightFlash.addAction(Actions.sequence(Actions.show(), PathMoveAction.ofCurve(lights.thirdCurve, 1f, null), Actions.hide()));
	}

	/**
	 * Nagi hands over to Lorin.
	 */
	final void prepareReveal() {
		boardLayout.avatarAnimation.setVisible(false);
		boardLayout.avatarSwitchAnimation.restart();
		boardLayout.avatarSwitchAnimation.toFront();
	}

	final void startReveal() {
		boardLayout.avatarSwitchAnimation.setVisible(true);
		lorinRevealed = true;
		soundPlayer.play(RainbowSound.LorinShow);
	}

	final void playSwitchToNagi() {
		boardLayout.avatarSwitchAnimation.setVisible(false);
		boardLayout.avatarAnimation.setVisible(true);
		lorinRevealed = false;
	}

	public final boolean isPirateVisible() {
		return pirateVisible;
	}

	/**
	 * A play hits the pirate: one of its lives goes; the last one defeats it.
	 */
	public final void onPirateHit() {
		if (!pirateVisible || pirateHits >= pirateImages.size()) {
			return;
		}
		boardLayout.pirateAnimation.selectKey(AnimPirateState.HIT.ordinal());
		soundPlayer.play(RainbowSound.HitPirate);

		final Image life = pirateImages.get(pirateHits);
		life.addAction(Actions.alpha(0.3f, 0.3f));
		stage.addAction(Actions.run(new EffectBurstRunnable(this, pirateHits, life.getX() + life.getWidth() / 2, life.getY() + life.getHeight() / 2)));
		++pirateHits;
		if (pirateHits == pirateImages.size()) {
			director.onPirateDefeated();
		}
	}

	/**
	 * The pirate throws a letter onto the board.
	 */
	public final void playPirateThrow() {
		boardLayout.pirateAnimation.selectKey(AnimPirateState.THROW.ordinal());
		soundPlayer.play(RainbowSound.ThrowLetterPirate);
	}

	public final void playPirateDefeatEffect(Image image, Image glow, SparkleBurst burst, boolean last, float delay) {
		glow.clearActions();
		glow.setPosition(image.getX() + (image.getWidth() - glow.getWidth()) / 2, image.getY() + (image.getHeight() - glow.getHeight()) / 2);
		glow.toFront();
		glow.addAction(Actions.sequence(Actions.alpha(0f), Actions.delay(delay), Actions.show(), Actions.fadeIn(0.2f), Actions.fadeOut(0.3f), Actions.hide()));
		image.addAction(Actions.sequence(Actions.delay(delay + 0.2f), Actions.hide()));
		stage.addAction(Actions.sequence(Actions.delay(delay),
			Actions.run(new EffectBurstRunnable(this, pirateBursts.indexOf(burst), image.getX() + image.getWidth() / 2, image.getY() + image.getHeight() / 2))));
		if (last) {
			final SceneBoard self = this;
			stage.addAction(Actions.sequence(Actions.delay(delay + 0.5f), Actions.run(new Runnable() {
				@Override
				public void run() {
					self.boardLayout.pirateAnimation.selectKey(AnimPirateState.LEAVE.ordinal());
					self.boardLayout.pirateAnimation.addAction(Actions.sequence(Actions.delay(5 * 0.07f), Actions.hide()));
					self.soundPlayer.play(RainbowSound.RetreatPirate);
					self.pirateVisible = false;
					self.director.checkLevelComplete();
				}
			})));
		}
	}

	/**
	 * The retry button: Nagi tells that the level starts again.
	 */
	public final void showRestartMessage() {
		setAvatarState(AnimNagiAvatarState.THINK);
		showMessage(new BoardResultListener(this), Messages.getMessage("SceneBoard.0"));
	}

	/**
	 * No moves are left: the level starts again.
	 */
	public final void showGameOver() {
		stage.addAction(Actions.run(new HideRackRunnable(this)));
		showMessage(new BoardResultCallback(this), Messages.getMessage("SceneBoard.1"));
	}

	private void showMessage(ObjectConsumer listener, String message) {
		boardGroup.setTouchable(Touchable.disabled);
		messageWindow.setListener(listener);
		messageWindow.setMessage(message);
		messageWindow.setButtons(EnumSet.of(BaseWindow.Buttons.OK));
		messageWindow.slideIn();
	}

	/**
	 * The level-clear timer ended: the level counts as played and the victory scene follows.
	 */
	public final void onTweenComplete() {
		final GameState state = context.dataStore.getGameState();
		assert state != null;
		state.updateLevelProgress(state.getLevel(), state.getSublevel() + 1);
		state.setLevel(state.getLevel(), state.getSublevel() + 1);
		context.dataStore.save();
		context.sceneManager.changeScene(Scene.VICTORY);
	}
}
