/*
 * Shows the trophy window whose actor names come from a DirectorTrophy: the constructor finds the
 * group and its parts on the stage and hooks the close button. show slides the window in from the
 * left above a dimming overlay, with sparkles and the trophy sound. setMessage fills the caption
 * for this trophy in the current language, and the static hide removes the window, overlay and
 * sparkles from view.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.valretia.core.util.ObjectConsumer;
import com.valretia.core.data.RainbowSound;
import com.valretia.core.widgets.PlainTextButton;
import com.valretia.core.widgets.FilledRect;
import com.valretia.core.widgets.CatchAllGroup;
import com.valretia.nagiq2.scenes.SceneBoard;

public class TrophyDialog {
	final SceneBoard board;
	final DirectorTrophy trophy;
	final CatchAllGroup dialog;
	final Image background;
	final Image icon;
	final Label titleLabel;
	final Label captionLabel;
	final PlainTextButton closeButton;
	/**
	 * Replaced on each show; it is non-null after construction and after every show, since a null
	 * argument falls back to defaultCallback.
	 */
	ObjectConsumer callback;
	protected final ObjectConsumer defaultCallback;
	final FilledRect overlay;
	final SparkleBorder sparkles;

	public TrophyDialog(final SceneBoard board, final DirectorTrophy trophy, final FilledRect overlay, final SparkleBorder sparkles) {
		// Created first so it can be used as the initial callback below.
		this.defaultCallback = new NoOpCallback(this);
		this.board = board;
		this.trophy = trophy;
		this.overlay = overlay;
		this.sparkles = sparkles;
		// The group is found on the stage root by the trophy's group name; background, icon and
		// title are found inside it by the trophy's names, while the close button and caption use
		// fixed names.
		this.dialog = (CatchAllGroup) board.getStage().getRoot().findActor(trophy.groupName);
		assert this.dialog != null;
		this.background = (Image) this.dialog.findActor(trophy.backgroundName);
		assert this.background != null;
		this.icon = (Image) this.dialog.findActor(trophy.imageName);
		assert this.icon != null;
		this.titleLabel = (Label) this.dialog.findActor(trophy.labelName);
		assert this.titleLabel != null;
		this.closeButton = (PlainTextButton) this.dialog.findActor("txtbtnTrophyWindowClose");
		assert this.closeButton != null;
		this.captionLabel = (Label) this.dialog.findActor("lblTreasureCaption");
		assert this.captionLabel != null;
		this.callback = this.defaultCallback;
		this.closeButton.addListener(new TrophyCloseListener(this));
		this.titleLabel.setAlignment(Align.center, Align.center);
	}

	/**
	 * Hides every child of the group and then re-shows only the five known parts, so any other
	 * child stays hidden; toFront lifts the group above its siblings.
	 */
	private void resetVisibility() {
		this.dialog.toFront();

		for (final Actor actor : this.dialog.getChildren()) {
			actor.setVisible(false);
		}

		this.dialog.setVisible(true);
		this.background.setVisible(true);
		this.icon.setVisible(true);
		this.titleLabel.setVisible(true);
		this.closeButton.setVisible(true);
		this.captionLabel.setVisible(true);
	}

	/**
	 * Order matters: the overlay is brought to front first, then resetVisibility raises the dialog
	 * above it, then the sparkles are raised over the dialog.
	 */
	public final void show(final ObjectConsumer callback) {
		this.callback = ((callback != null) ? callback : this.defaultCallback);
		assert this.callback != null;
		this.overlay.toFront();
		this.overlay.setVisible(true);
		this.dialog.setCatchAllHits(true);
		this.resetVisibility();
		// Starts at x -1000 and moves by 1100 over 0.3 seconds, so it settles at x 100, y 200.
		this.dialog.setPosition(-1000.0f, 200.0f);
		this.dialog.addAction(Actions.moveBy(1100.0f, 0.0f, 0.3f, Interpolation.circleOut));
		this.sparkles.bringSparklesToFront(this.dialog);
		// The sparkle area starts at (70, 200), uses the background's width and its height minus
		// 10.
		this.sparkles.showSparklesInRange(70.0f, 200.0f, this.background.getWidth(), this.background.getHeight() - 10.0f, 150.0f, 150.0f);
		// The caption is not set here; setMessage fills it.
		this.board.getGame().managers.soundEffects.play(RainbowSound.Trophy);
	}

	/**
	 * The trophy's ordinal indexes an eight-entry array, so ordinal 3 picks the fourth line;
	 * English is the default.
	 */
	public final void setMessage() {
		String[] messages = {
				"Island complete! Trimmed mustaches!",
				"Others say ARRGH! I say VICTORY!",
				"Scary? I'm the bravest treasure hunter!",
				"I walked over a pile of skulls...",
				"The crown for a High Score hunter!",
				"Trophy for using all the letters!",
				"Look mum! A lot of words in a single play!",
				"Brrr, it's cold in here...",
		};
		final String[] messagesES = {
				"¡Isla completa! ¡Bigotes cortados!",
				"Otros dicen ARRGH... ¡Yo digo VICTORIA!",
				"¿Miedo yo? ¡Nada me detiene!",
				"Caminé sobre un montón de calaveras...",
				"¡La corona por obtener muchos puntos!",
				"¡Trofeo por usar todas las letras!",
				"Mira mamá, ¡varias palabras en una jugada!",
				"Brrr, ¡hace frío!",
		};
		// Only SPANISH switches to the Spanish lines; every other language keeps the English ones.
		switch (this.board.getGame().managers.language) {
			case SPANISH: {
				messages = messagesES;
				break;
			}
			default:
				break;
		}
		assert this.trophy.ordinal() < messages.length;
		this.captionLabel.setText(messages[this.trophy.ordinal()]);
	}

	// Hides the window together with its overlay and sparkles.
	static void hide(final TrophyDialog trophyDialog) {
		trophyDialog.dialog.setVisible(false);
		trophyDialog.overlay.setVisible(false);
		trophyDialog.sparkles.hideSparkles();
	}
}
