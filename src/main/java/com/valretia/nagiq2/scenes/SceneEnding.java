/*
 * Plays the ending: a run of full-screen images, each with a timed caption, then a logo screen
 * with a closing message. The constructor hides the six images, the caption and the logo, then
 * calls advance for the first image. advance shows image currentIndex and queues an action chain
 * on it. Once requestNextImage clears updatePending, the next render calls advance again. After
 * the last image, advance shows the logo screen and sets finished, and refresh starts everything
 * over.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.GameState;
import com.valretia.core.data.RainbowMusic;
import com.valretia.core.data.RainbowSound;
import com.valretia.core.data.Scene;
import com.valretia.core.scenes.IKIStageScreen;

public class SceneEnding extends IKIStageScreen {
	final Array images;
	/**
	 * This order is the slide order; "imgBg" is also looked up as background, so background and
	 * the first slide are the same actor.
	 */
	private String[] imageNames = new String[] { "imgBg", "imgBg1", "imgBg2", "imgBg3", "imgBg4", "imgBg5" };

	int currentIndex = -1;
	/**
	 * advance runs from render only after requestNextImage clears this flag. advance sets it again, so
	 * each clear moves on exactly one step.
	 */
	boolean updatePending = true;
	boolean finished = false;
	final Label messageLabel;
	static final boolean assertionsDisabled;
	private final Image logoImage;
	private final Image background;

	public SceneEnding(SceneApplicationListener game) {
		super(game);
		// The instance is not kept; the actor lookups below expect the named actors to be on the
		// stage once it has run.
		new EndingLayout(this.game.managers, this.stage);
		this.images = new Array(this.imageNames.length);
		String[] names;
		int count = (names = this.imageNames).length;

		for(int i = 0; i < count; ++i) {
			String imageName = names[i];
			Image img = (Image)this.stage.getRoot().findActor(imageName);
			if (!assertionsDisabled && img == null) {
				throw new AssertionError();
			}

			img.setVisible(false);
			// Within a shared parent, each image in turn goes to the back, so imgBg5 ends up drawn
			// first and imgBg last of the six.
			img.toBack();
			this.images.add(img);
		}

		this.messageLabel = (Label)this.stage.getRoot().findActor("lblMessage");
		this.messageLabel.setPosition(259.0F, 655.0F);
		this.messageLabel.setVisible(false);
		this.logoImage = (Image)this.stage.getRoot().findActor("imgLogoikigames");
		this.logoImage.setVisible(false);
		this.background = (Image)this.stage.getRoot().findActor("imgBg");
		this.background.setVisible(false);
		this.advance();
		this.stage.addListener(new EndingTouchListener(this));
	}

	private void advance() {
		++this.currentIndex;
		this.updatePending = true;
		// Shown time is 12 s for the first image and 10 s for the rest; the captions and the
		// closing screen use this value too.
		float displayDuration = 10.0F;
		if (this.currentIndex == 0) {
			displayDuration = 12.0F;
		}

		// True while currentIndex is below images.size: with six images, indices 0 to 5 show an
		// image and index 6 goes to the closing screen.
		if (this.currentIndex + 1 <= this.images.size) {
			Image currentImage = (Image)this.images.get(this.currentIndex);
			currentImage.setVisible(true);
			currentImage.addAction(
					Actions.sequence(Actions.delay(displayDuration), Actions.run(new ShowNextImage(this)),
							Actions.fadeOut(1.0F), Actions.run(new EndingFinishRunnable(this))));
			// Indices 0 to 5 pick message keys SceneEnding.4 to SceneEnding.9, so the key number
			// is the index plus 4.
			this.messageLabel
					.setText(this.currentIndex == 0 ? Messages.getMessage("SceneEnding.4")
							: (this.currentIndex == 1 ? Messages.getMessage("SceneEnding.5")
									: (this.currentIndex == 2 ? Messages.getMessage("SceneEnding.6")
											: (this.currentIndex == 3 ? Messages.getMessage("SceneEnding.7")
													: (this.currentIndex == 4 ? Messages.getMessage("SceneEnding.8")
															: (this.currentIndex == 5 ? Messages
																	.getMessage("SceneEnding.9") : "") )))));
			this.messageLabel.setVisible(true);
			if (this.currentIndex == 0) {
				// The first caption runs through several texts, each about 2 s on screen; the
				// moveBy steps -150, -150, +150 and +150 sum to zero, so the label ends where it
				// started.
				this.messageLabel.addAction(
						Actions.sequence(
								new Action[] { Actions.alpha(0.0F), Actions.fadeIn(0.1F), Actions.delay(2.0F),
										Actions.fadeOut(0.1F), Actions.run(new EndingTextRunnable(this)), Actions.fadeIn(0.1F),
										Actions.delay(2.0F), Actions.fadeOut(0.1F), Actions.moveBy(0.0F, -150.0F),
										Actions.run(new EndingTextUpdater(this)), Actions.fadeIn(0.1F),
										Actions.delay(2.0F), Actions.fadeOut(0.1F), Actions.moveBy(0.0F, -150.0F),
										Actions.run(new EndingSubtitleRunnable(this)), Actions.fadeIn(0.1F), Actions.delay(2.0F),
										Actions.fadeOut(0.1F), Actions.moveBy(0.0F, 150.0F),
										Actions.run(new EndingSignalRunnable(this)),
										Actions.repeat(4, Actions.sequence(Actions.fadeIn(0.1F), Actions.fadeOut(0.1F))),
										Actions.fadeIn(0.1F), Actions.delay(2.0F), Actions.fadeOut(0.1F),
										Actions.moveBy(0.0F, 150.0F), Actions.hide() }));
			} else {
				// For a 10 s image, the caption fades in over 1 s, holds for 8 s and fades out
				// over 0.2 s, so it is gone at 9.2 s.
				this.messageLabel.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(1.0F),
						Actions.delay(displayDuration - 2.0F), Actions.fadeOut(0.2F), Actions.hide()));
				// Only the last image, index 5 with six images, plays this sound.
				if (this.currentIndex + 1 == this.images.size) {
					this.context.soundEffects.play(RainbowSound.RetreatPirate);
				}
			}
		} else {
			this.logoImage.setVisible(true);
			// Alpha is forced back to 1 because this actor is also the first slide, which faded
			// out at the end of its own chain.
			this.background.getColor().a = 1.0F;
			this.background.setVisible(true);
			this.finished = true;
			this.messageLabel.setText(Messages.getMessage("SceneEnding.10"));
			this.messageLabel.setVisible(true);
			this.messageLabel.addAction(Actions.sequence(Actions.alpha(0.0F), Actions.fadeIn(1.0F),
					Actions.delay(displayDuration - 2.0F), Actions.fadeOut(0.2F), Actions.hide()));
		}

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(16384);
		// The step is capped at about 1/30 s, so one long frame advances the actions by at most
		// that much.
		this.stage.act(Math.min(Gdx.graphics.getDeltaTime(), 0.033333335F));
		this.stage.draw();
		if (!this.updatePending) {
			this.advance();
		}

	}

	@Override
	public void show() {
		super.show();
		this.context.audioController.play(RainbowMusic.ENDING);
		Gdx.input.setInputProcessor(this.stage);
	}

	@Override
	public final void refresh() {
		super.refresh();
		this.currentIndex = -1;
		this.updatePending = true;
		// The constructor's advance and any past showing left their actions, faded images and the
		// logo screen up: start from the first look, with the caption's moves made once.
		this.finished = false;
		this.logoImage.setVisible(false);
		this.messageLabel.clearActions();
		for (int i = 0; i < this.images.size; ++i) {
			Image image = (Image)this.images.get(i);
			image.clearActions();
			image.getColor().a = 1.0F;
			image.setVisible(false);
		}
		this.advance();
		// Records ENDING as the saved scene. A null game state trips the assertion, or throws on
		// the assignment when assertions are off.
		GameState current = this.context.dataStore.getGameState();
		if (!assertionsDisabled && current == null) {
			throw new AssertionError();
		} else {
			current.scene = Scene.ENDING;
		}
	}

	// Lets the ending's runnables request the next image on the following frame
	static boolean requestNextImage(SceneEnding ending) {
		ending.updatePending = false;
		return false;
	}

	static {
		assertionsDisabled = !SceneEnding.class.desiredAssertionStatus();
	}
}
