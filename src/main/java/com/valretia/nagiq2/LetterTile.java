/*
 * Draws a letter tile from board atlas regions: a lock image when locked, otherwise a normal or
 * raised background with its own uppercase label drawn on top. The label is kept at an offset of
 * minus 5 in x and plus 2 in y from the tile by overriding every position setter, so any move of
 * the tile moves the label too. raise and lower shift the tile 10 units up or down, but do nothing
 * while the tile has actions running.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.valretia.core.data.Atlas;

// Board tile.
public final class LetterTile extends Actor {
	/**
	 * Set from the constructor argument; no method here reads it.
	 */
	public int index;
	public int slot;
	private Label letterLabel;
	private boolean raised;
	private boolean locked;
	private TextureAtlas.AtlasRegion onRegion;
	private TextureAtlas.AtlasRegion activeRegion;
	private TextureAtlas.AtlasRegion lockRegion;

	public LetterTile(final Director director, final float x, final float y, final int index, final int slot) {
		this.index = 0;
		this.slot = 0;
		this.raised = false;
		this.locked = false;
		// Each tile gets its own copy of the stage's lblTileLetter label; it is drawn from this
		// tile's draw() and made untouchable so touches land on the tile.
		this.letterLabel = (Label) director.sceneBoard.cloneActor(director.sceneBoard.getStage().getRoot().findActor("lblTileLetter"));
		this.letterLabel.setWidth(75.0f);
		this.letterLabel.setAlignment(Align.center, Align.center);
		this.letterLabel.setText("");
		this.letterLabel.setTouchable(Touchable.disabled);
		// Must follow the label setup, because the overridden setPosition also moves the label and
		// would fail on a null label.
		this.setPosition(x, y);
		this.index = index;
		this.slot = slot;
		// The three regions are looked up once here and reused on every draw.
		final TextureAtlas atlas = director.sceneBoard.getGame().managers.assets.getAtlas(Atlas.BOARD);
		this.onRegion = atlas.findRegion("fichaonactiva");
		this.activeRegion = atlas.findRegion("fichaactiva");
		this.lockRegion = atlas.findRegion("candado");
	}

	/**
	 * Text is stored uppercase, so getLetter returns "A" after setLetter("a"); a null letter
	 * throws a NullPointerException.
	 */
	public final void setLetter(final String letter) {
		this.letterLabel.setText(letter.toUpperCase());
	}

	public final String getLetter() {
		return this.letterLabel.getText().toString();
	}

	public final boolean isRaised() {
		return this.raised;
	}

	/**
	 * Skipped while any action is attached so the offset does not fight a running move; the raised
	 * flag stops a double shift, e.g. y 100 becomes 110 and a second raise leaves it at 110.
	 */
	public final void raise() {
		if (this.getActions().size > 0) {
			return;
		}
		if (!this.raised) {
			this.setY(this.getY() + 10.0f);
		}
		this.raised = true;
	}

	/**
	 * Mirror of raise: y 110 goes back to 100 only if the tile was raised and has no running
	 * actions.
	 */
	public final void lower() {
		if (this.getActions().size > 0) {
			return;
		}
		if (this.raised) {
			this.setY(this.getY() - 10.0f);
		}
		this.raised = false;
	}

	public final void lock() {
		this.locked = true;
	}

	/**
	 * Coordinates are local to the tile; the box covers 0 inclusive to width or height exclusive,
	 * and when touchability is required a tile that is not enabled is never hit.
	 */
	@Override
	public final Actor hit(final float x, final float y, final boolean touchable) {
		if (touchable && this.getTouchable() != Touchable.enabled) {
			return null;
		}
		return ((x >= 0.0f && x < this.getWidth() && y >= 0.0f && y < this.getHeight()) ? this : null);
	}

	@Override
	public final void draw(final SpriteBatch batch, final float parentAlpha) {
		final Color color = this.getColor();
		// The actor's colour, including its alpha, tints every region drawn below.
		batch.setColor(color.r, color.g, color.b, color.a);
		final float x = this.getX();
		final float y = this.getY();
		final float scaleX = this.getScaleX();
		final float scaleY = this.getScaleY();
		// A locked tile shows only the lock image at unscaled size and skips the letter.
		if (this.locked) {
			batch.draw(this.lockRegion, x, y);
			return;
		}
		final TextureAtlas.AtlasRegion region = this.onRegion;
		final TextureAtlas.AtlasRegion draw = this.raised ? this.activeRegion : this.onRegion;
		final float rotation = this.getRotation();
		// With no scale or rotation the plain draw call is used; otherwise the region is drawn
		// around the actor's origin with its size, scale and rotation.
		if (scaleX == 1.0f && scaleY == 1.0f && rotation == 0.0f) {
			batch.draw(draw, x, y);
		} else {
			batch.draw(draw, x, y, this.getOriginX(), this.getOriginY(), this.getWidth(), this.getHeight(), scaleX, scaleY, rotation);
		}
		// Drawn after the background so the letter appears on top.
		this.letterLabel.draw(batch, parentAlpha);
	}

	/**
	 * Moving the tile by a delta re-places the label from the new tile position, e.g. tile at (50,
	 * 80) puts the label at (45, 82).
	 */
	@Override
	public final void translate(final float x, final float y) {
		super.translate(x, y);
		this.letterLabel.setX(this.getX() - 5.0f);
		this.letterLabel.setY(this.getY() + 2.0f);
	}

	@Override
	public final void setX(final float x) {
		super.setX(x);
		this.letterLabel.setX(x - 5.0f);
	}

	@Override
	public final void setY(final float y) {
		super.setY(y);
		this.letterLabel.setY(y + 2.0f);
	}

	@Override
	public final void setPosition(final float x, final float y) {
		super.setPosition(x, y);
		this.letterLabel.setPosition(x - 5.0f, y + 2.0f);
	}
}
