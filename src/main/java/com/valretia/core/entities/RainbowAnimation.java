/*
 * Draws a sprite animation from a FrameAnimation sheet as a scene2d Actor. Frames are grouped
 * under integer keys, and each key maps to an ordered list of sheet frame indices built by
 * addFrames or addAnimation; selectKey picks the list to play, sets its duration and restarts.
 * advance accumulates elapsed time, and getFrameIndex turns it into a position in the current
 * list, wrapping by modulo when looping or holding on the last entry otherwise. That entry picks
 * both the sheet region and the x and y offsets that draw adds to the actor position.
 */
package com.valretia.core.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.valretia.nagiq2.FrameAnimation;

import java.util.HashMap;
import java.util.Map;

public class RainbowAnimation extends Actor {
	/* Animation sheet */
	protected FrameAnimation sheet = null;

	/* Animation playback mode */
	protected boolean loop = true;

	/* Total elapsed time (including loops) */
	protected float elapsed = 0;

	/* Flag - if animation has already looped, where applicable */
	protected boolean finished = false;

	/* Track the sprite state */
	protected boolean paused = false;

	/* Offset graphics */
	protected float[] xFrames = new float[0];
	protected float[] yFrames = new float[0];

	protected float posX;
	protected float posY;

	/* Keys */
	final int noKey = -1;
	/**
	 * Key whose frame list is playing; noKey holds the default list that covers the whole sheet.
	 */
	int currentKey = noKey;

	/* Total duration */
	float duration = 0;

	/* Is animation currently visible */
	protected boolean visible = true;

	/* Key -> frames list */
	private Map keys = new HashMap();

	/**
	 * How addAnimation appends a frame range: NONE adds it once, REPEAT adds it repeat times in
	 * the same direction, and REPEATYOYO adds it repeat times, alternating forward and backward.
	 */
	public enum Action {
		NONE,
		REPEAT,
		REPEATYOYO
	}

	public RainbowAnimation(FrameAnimation sheet) {
		this(sheet, true);
	}

	public RainbowAnimation(FrameAnimation sheet, boolean loop) {
		this.sheet = sheet;
		this.loop = loop;

		/* Add default key */
		addKey(noKey);
		// The default key gets sheet frames 0 to N - 1, where N is totalDuration / frameDuration
		// truncated; for example, 2.0 and 0.25 give frames 0 to 7.
		addFrames(noKey, 0, (int)(sheet.totalDuration / sheet.frameDuration) - 1);
		// Must come after addFrames, because selectKey works out the duration from the key's frame
		// count at the moment it is called.
		selectKey(noKey);

		setColor(Color.WHITE);
	}

	public final void selectKey(int key) {
		assert (keys.containsKey(key));
		currentKey = key;

		Array keyFrames = (Array)keys.get(key);
		// For example, 8 frames at 0.25 give a duration of 2.0; restart() then plays from the
		// list's first entry.
		duration = keyFrames.size * sheet.frameDuration;

		restart();
	}

	public final int getKey() {
		return currentKey;
	}

	public final void setLoop(boolean loop) {
		this.loop = loop;
	}

	public final void setPaused(boolean paused) {
		this.paused = paused;
	}

	public final void setXFrames(float[] xFrames) {
		this.xFrames = xFrames;
	}

	public final void setYFrames(float[] yFrames) {
		this.yFrames = yFrames;
	}

	public final float getFrameX() {
		int frameIndex = getFrameIndex();
		Array frames = (Array)keys.get(currentKey);
		// The list entry is a sheet frame index and is used to index xFrames, so xFrames needs an
		// entry for every sheet frame the key uses; the default empty array has no entry to
		// return.
		int frameMappedIndex = (Integer)frames.get(frameIndex);
		assert (frameMappedIndex < xFrames.length);
		return xFrames[frameMappedIndex];
	}

	public final float getFrameY() {
		int frameIndex = getFrameIndex();
		Array frames = (Array)keys.get(currentKey);
		int frameMappedIndex = (Integer)frames.get(frameIndex);
		assert (frameMappedIndex < yFrames.length);
		return yFrames[frameMappedIndex];
	}

	public final void advance(float delta) {
		if (paused) {
			return;
		}

		// Only this method moves time forward: a paused animation ignores delta, and draw does not
		// advance the animation.
		elapsed += delta;
	}

	public final boolean isFinished() {
		return finished;
	}

	public final int getFrameIndex() {
		// Example with frameDuration 0.25, 8 frames and elapsed 2.3: the raw index is 9, which
		// becomes 9 % 8 = 1 when looping and min(7, 9) = 7 otherwise.
		int frameIndex = (int)(elapsed / sheet.frameDuration);
		int frames = (int)(duration / sheet.frameDuration);
		if (!loop) {
			frameIndex = Math.min(frames - 1, frameIndex);
		} else {
			// With an empty key list, frames is 0 and this modulo throws ArithmeticException.
			frameIndex = frameIndex % frames;
		}

		return frameIndex;
	}

	public final TextureRegion getFrameRegion() {
		// Check if animation has maxed out
		if (!finished) {
			// Set once elapsed passes one full pass of the key, and kept until restart or
			// selectKey. This also happens for looping animations, which keep drawing frames
			// afterwards.
			if (elapsed > duration)
				finished = true;
		}

		int frameIndex = getFrameIndex();

		// obtain frames using the keys mapping
		Array frames = (Array)keys.get(currentKey);
		int frameMappedIndex = (Integer)frames.get(frameIndex);

		return sheet.getKeyFrame(frameMappedIndex, loop);
	}

	public final TextureRegion getCheckedFrameRegion() {
		// Check if animation has maxed out
		if (!finished) {
			if (elapsed > duration)
				finished = true;
		}

		int frameIndex = getFrameIndex();

		// obtain frames using the keys mapping
		Array frames = (Array)keys.get(currentKey);
		assert (frameIndex < frames.size);
		int frameMappedIndex = (Integer)frames.get(frameIndex);

		return sheet.getKeyFrame(frameMappedIndex, loop);
	}

	public final void restart() {
		elapsed = 0;
		finished = false;
	}

	public final void addKey(int key) {
		// Replaces any list already stored under the key with an empty one.
		keys.put(key, new Array());
	}

	/**
	 * Appends an inclusive range to the key's list, counting down when lo > hi; for example, (5,
	 * 2) adds 5, 4, 3, 2. Keys that were never added with addKey are ignored.
	 */
	public final void addFrames(int key, int lo, int hi) {
		if(!keys.containsKey(key))
			return;

		Array frames = (Array)keys.get(key);
		assert (frames != null);
		if (lo <= hi) {
			for (int i = lo; i <= hi; ++i)
				frames.add(i);
		} else {
			for(int i = lo; i >= hi; --i) {
				frames.add(i);
			}
		}
	}

	public final void addAnimation(int key, int lo, int hi, Action action, int repeat) {
		switch (action) {
			case NONE: {
				addFrames(key, lo, hi);
				break;
			}
			case REPEAT: {
				// A repeat of zero or less adds nothing here; NONE ignores repeat.
				for (int i = 0; i < repeat; ++i) {
					addFrames(key, lo, hi);
				}
				break;
			}
			case REPEATYOYO: {
				// Example with lo 0, hi 2 and repeat 3: adds 0,1,2, then 2,1,0, then 0,1,2, so
				// each turnaround frame appears twice.
				for (int i = 0; i < repeat; ++i) {
					if (i % 2 == 0) {
						addFrames(key, lo, hi);
					} else {
						addFrames(key, hi, lo);
					}
				}
				break;
			}
		}
	}

	/**
	 * Each call shifts every x offset by 3 again; the array is the one passed to setXFrames, so
	 * whoever holds that array sees the change.
	 */
	public final void offsetXFrames() {
		for (int i = 0; i < xFrames.length; ++i) {
			xFrames[i] += 3.f;
		}
	}

	public final void offsetYFrames() {
		for (int i = 0; i < yFrames.length; ++i) {
			yFrames[i] += 17.f;
		}
	}

	@Override
	public void setX(float x) {
		// Position is kept in posX/posY, and the overridden getters return these fields, so these
		// methods do not use Actor's own position fields.
		posX = x;
	}

	@Override
	public void setY(float y) {
		posY = y;
	}

	@Override
	public float getX() {
		return posX;
	}

	@Override
	public float getY() {
		return posY;
	}

	@Override
	public void setPosition(float x, float y) {
		setX(x);
		setY(y);
	}

	@Override
	public void translate(float x, float y) {
		posX += x;
		posY += y;
	}

	public final int getFrameCount() {
		Array keyFrames = (Array)keys.get(currentKey);
		return keyFrames.size;
	}

	public final void setFrame(int frame) {
		// frame is a position in the current key list; for example, frame 3 at 0.25 sets elapsed
		// to 0.75. finished is left unchanged.
		elapsed = frame * sheet.frameDuration;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean value) {
		this.visible = value;
	}

	@Override
	public void draw(SpriteBatch batch, float alpha) {
		batch.setColor(getColor());

		if (!isVisible()) {
			return;
		}

		// getFrameRegion runs first and updates finished; then the current frame's offsets are
		// added to the actor position.
		batch.draw(getFrameRegion(), getX() + getFrameX(), getY() + getFrameY());
	}
}
