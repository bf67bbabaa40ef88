/*
 * Builds and runs the main menu. The constructor checks that the menu atlas is loaded and that the
 * context is initialized, then loads the skins. MainMenuLayout fills the stage, and the
 * constructor looks up the named labels and buttons, attaches their listeners and sets up the
 * fishing and fish animations. refresh writes the welcome text and shows the change-player label
 * only when a game state exists. onRefresh writes the translated button texts, and the static
 * helpers perform the menu's scene changes.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.Atlas;
import com.valretia.core.data.GameState;
import com.valretia.core.data.RainbowMusic;
import com.valretia.core.data.Scene;
import com.valretia.core.base.GameStateHandler;
import com.valretia.core.scenes.IKIStageScreen;
import com.valretia.core.widgets.PlainTextButton;

public class SceneMainMenu extends IKIStageScreen {
	/**
	 * Holds the layout, including the two animations set up below; render advances it on every
	 * frame.
	 */
	MainMenuLayout menuAnimator;
	private Label welcomeLabel;
	private Label changePlayerLabel;
	static final boolean assertionsDisabled;

	public SceneMainMenu(SceneApplicationListener game) {
		super(game);
		// These checks run only when assertions are enabled; with them off, construction goes on
		// regardless.
		if (!assertionsDisabled && !this.context.assets.isLoaded(Atlas.MAINMENU)) {
			throw new AssertionError();
		} else {
			Gdx.app.log("SCENE-MAINMENU", "Created scene main menu!");
			if (!assertionsDisabled && !this.context.initialized) {
				throw new AssertionError();
			} else {
				this.context.skins.loadAll();
				this.menuAnimator = new MainMenuLayout(this.game.managers, this.stage);
				this.welcomeLabel = (Label) this.stage.getRoot().findActor("lblWelcome");
				// A disabled label takes no touches, so clicks on its area reach the actors behind
				// it; toFront keeps it drawn over them.
				this.welcomeLabel.setTouchable(Touchable.disabled);
				this.welcomeLabel.toFront();
				this.changePlayerLabel = (Label) this.stage.getRoot().findActor("lblChangePlayer");
				this.changePlayerLabel.setTouchable(Touchable.disabled);
				this.changePlayerLabel.toFront();

				this.stage.getRoot().findActor("btnWelcome").addListener(new WelcomeButtonListener(this));
				this.changePlayerLabel.addListener(new ChangePlayerListener(this));
				Actor playActor;
				// Each hover listener gets the button's Y position as it is read here, during
				// construction, to use as its reference position.
				float playActorOrigY = (playActor = this.stage.getRoot().findActor("txtbtnPlay")).getY();
				playActor.addListener(new PlayHoverListener(this, playActor, playActorOrigY));
				Actor optionsActor;
				float optionsActorOrigY = (optionsActor = this.stage.getRoot().findActor("txtbtnOptions")).getY();
				optionsActor.addListener(new ShakeHoverListener(this, optionsActor, optionsActorOrigY));
				Actor quitActor;
				float quitActorOrigY = (quitActor = this.stage.getRoot().findActor("txtbtnQuit")).getY();
				quitActor.addListener(new QuitHoverListener(this, quitActor, quitActorOrigY));
				this.menuAnimator.fishingAnimation.setVisible(true);
				// Animation keys are enum ordinals, each registered with a frame range (0 to 3 for
				// BASIC, 4 to 5 for YES); BASIC is selected to start.
				this.menuAnimator.fishingAnimation.addKey(AnimNagiFishingState.BASIC.ordinal());
				this.menuAnimator.fishingAnimation.addFrames(AnimNagiFishingState.BASIC.ordinal(), 0, 3);
				this.menuAnimator.fishingAnimation.addKey(AnimNagiFishingState.YES.ordinal());
				this.menuAnimator.fishingAnimation.addFrames(AnimNagiFishingState.YES.ordinal(), 4, 5);
				this.menuAnimator.fishingAnimation.selectKey(AnimNagiFishingState.BASIC.ordinal());
				this.menuAnimator.fishAnimation.setVisible(true);
				// Fish keys follow the same scheme: BASIC uses frames 2 to 5 and SCARED uses
				// frames 0 to 1.
				this.menuAnimator.fishAnimation.addKey(AnimFishState.BASIC.ordinal());
				this.menuAnimator.fishAnimation.addFrames(AnimFishState.BASIC.ordinal(), 2, 5);
				this.menuAnimator.fishAnimation.addKey(AnimFishState.SCARED.ordinal());
				this.menuAnimator.fishAnimation.addFrames(AnimFishState.SCARED.ordinal(), 0, 1);
				this.menuAnimator.fishAnimation.selectKey(AnimFishState.BASIC.ordinal());
			}
		}
	}

	final void openPlayers() {
		this.context.sceneManager.changeScene(Scene.PLAYERS);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		this.stage.act(Math.min(Gdx.graphics.getDeltaTime(), 0.033333335F));
		this.stage.draw();
		// The layout gets the delta passed to render, not the capped value used for the stage.
		this.menuAnimator.render(delta);
	}

	@Override
	public final void refresh() {
		super.refresh();
		// Returns early while welcomeLabel is unset, as it is until the constructor looks it up.
		if (this.welcomeLabel == null) {
			return;
		}

		// With a game state, the text becomes the greeting, a comma and a space, then the player's
		// name; without one, it is the greeting alone.
		String txt = Messages.getMessage("SceneMainMenu.0");
		if (null != this.context.dataStore.getGameState()) {
			txt = txt + ", " + this.context.dataStore.getGameState().name;
		}

		this.welcomeLabel.setText(txt);
		if (null != this.context.dataStore.getGameState()) {
			this.changePlayerLabel.setVisible(true);
		} else {
			this.changePlayerLabel.setVisible(false);
		}

	}

	@Override
	public final void onRefresh() {
		super.onRefresh();

		// Each actor is checked for presence before its text is set; here lblWelcome gets the
		// fixed text "WELCOME", while refresh sets its own text.
		if (!assertionsDisabled && null == this.stage.getRoot().findActor("lblWelcome")) {
			throw new AssertionError();
		}

		((Label)this.stage.getRoot().findActor("lblWelcome")).setText("WELCOME");
		if (!assertionsDisabled && null == this.stage.getRoot().findActor("lblChangePlayer")) {
			throw new AssertionError();
		}

		((Label)this.stage.getRoot().findActor("lblChangePlayer")).setText(Messages.getMessage("SceneMainMenu.1"));
		if (!assertionsDisabled && null == this.stage.getRoot().findActor("txtbtnQuit")) {
			throw new AssertionError();
		}

		((PlainTextButton)this.stage.getRoot().findActor("txtbtnQuit")).setText(Messages.getMessage("SceneMainMenu.2"));
		if (!assertionsDisabled && null == this.stage.getRoot().findActor("txtbtnOptions")) {
			throw new AssertionError();
		}

		((PlainTextButton)this.stage.getRoot().findActor("txtbtnOptions")).setText(Messages.getMessage("SceneMainMenu.3"));
		if (!assertionsDisabled && null == this.stage.getRoot().findActor("txtbtnPlay")) {
			throw new AssertionError();
		}

		((PlainTextButton)this.stage.getRoot().findActor("txtbtnPlay")).setText(Messages.getMessage("SceneMainMenu.4"));
	}

	@Override
	public void show() {
		super.show();
		this.context.audioController.play(RainbowMusic.MAINMENU);
		Gdx.input.setInputProcessor(this.stage);
	}

	@Override
	public void hide() {
		super.hide();
	}

	// Play: continue the current save, or pick a player when there is none
	static void play(SceneMainMenu menu) {
		GameState current;
		// Board states go to the state handler; any other stored scene is opened directly.
		if ((current = menu.context.dataStore.getGameState()) != null) {
			if (GameStateHandler.isBoard(current)) {
				menu.context.stateHandler.showScene(current);
				return;
			}
			// NONE trips the assertion when assertions are enabled; with them off, it falls back
			// to STORY, which is stored into the game state.
			if (!assertionsDisabled && current.scene == Scene.NONE) {
				throw new AssertionError();
			}
			if (current.scene == Scene.NONE) {
				current.scene = Scene.STORY;
			}
			menu.context.sceneManager.changeScene(current.scene);
			return;
		}
		// With no current game state, the menu goes to player selection.
		menu.openPlayers();
	}

	static void openOptions(SceneMainMenu menu) {
		menu.context.sceneManager.changeScene(Scene.OPTIONS);
	}

	static void openQuit(SceneMainMenu menu) {
		// Quit uses pushScene, unlike the other menu transitions, which use changeScene.
		menu.context.sceneManager.pushScene(Scene.QUIT);
	}

	static {
		assertionsDisabled = !SceneMainMenu.class.desiredAssertionStatus();
	}

	/**
	 * Constant order matters: ordinals are the animation keys, so reordering the constants changes
	 * which frames each state uses.
	 */
	public static enum AnimFishState {
		BASIC,
		SCARED;

		private AnimFishState() {
		}
	}

	public static enum AnimNagiFishingState {
		BASIC,
		YES;

		private AnimNagiFishingState() {
		}
	}
}
