/*
 * Wraps a Scene2D Stage in a game screen: the stage is built at the window size with the context's
 * overlay batch, resize fits its viewport through the context, pause and hide clear focus and move
 * its pointer, and dispose releases it. Static helpers center an actor on a fixed 1024 by 768
 * layout. cloneActor copies actors of the widget types it knows, recursing through CatchAllGroup
 * children.
 */
package com.valretia.core.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.widgets.AtlasButton;
import com.valretia.core.widgets.CatchAllGroup;
import com.valretia.core.widgets.PlainTextButton;
import com.valretia.core.widgets.RegionButton;

/** GameScreen using a stage
 *
 */
public class IKIStageScreen extends GameScreen {
	
	public Stage stage = null; // The scene's stage
	protected InputProcessor inputProcessor = null; // Input processor

	public IKIStageScreen(SceneApplicationListener game) {
		super(game);
		// super(game) must run first because it sets context, whose overlay batch the stage draws
		// with; later size changes arrive through resize.
		stage = new Stage(
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false,
				context.overlayBatch);
	}

	/**
	 * Retrieves the stage owned by this scene
	 * @return
	 */
	public final Stage getStage() {
		return stage;
	}

	/** Obtains the centered-X position of an actor
	 * 
	 * @param image The image to center
	 * @return The expected position
	 */
	public static float centerX(Actor image) {
		// Uses a fixed width of 1024, not the stage width: an actor 200 wide gives (1024 - 200) /
		// 2 = 412, and one wider than 1024 gets a negative x.
		return (1024.0f - image.getWidth()) / 2f;
	}
	
	/** Obtains the centered-Y position of an actor
	 * 
	 * @param image The image to center
	 * @return The expected position
	 */
	public static float centerY(Actor image) {
		// Same rule on a fixed height of 768: an actor 100 high gives (768 - 100) / 2 = 334.
		return (768.0f - image.getHeight()) / 2f;
	}

	/** Clones 1 actor, avoiding some mistakes, like using __.clone in Scene2D actors
	 * 
	 * @param actor The actor to clone
	 * @return The clone, or null if not implemented
	 */
	public final Actor cloneActor(Actor actor) {
		assert(null != actor);
		Actor clone = null;
		// Types are tested in order, so an actor matching several branches is copied by the first
		// one.
		if(actor instanceof Image) {
			Image image = (Image)actor;
			// Only the drawable, name and position carry over to the copy.
			clone = new Image(image.getDrawable());
			clone.setName(image.getName());
			clone.setPosition(image.getX(),image.getY());
		}
		else if(actor instanceof Label) {
			Label label = (Label)actor;
			Label newLabel = new Label(label.getText(), label.getStyle());
			newLabel.setName(label.getName());
			// The copy is always centered and sized to its text, whatever alignment and size the
			// source label had.
			newLabel.setAlignment(Align.center);
			newLabel.pack();
			newLabel.setPosition(label.getX(), label.getY());
			clone = newLabel;
		}
		else if(actor instanceof PlainTextButton) {
			PlainTextButton button = (PlainTextButton)actor;
			PlainTextButton newButton = new PlainTextButton(button.getName(), button.getStyle());
			newButton.setName(button.getName());
			newButton.setPosition(button.getX(), button.getY());
			newButton.setWidth(button.getWidth());
			newButton.setHeight(button.getHeight());
			// The text is copied from the source button and set after construction, replacing the
			// name passed to the constructor.
			newButton.setText(button.getText().toString());
			clone = newButton;
		}
		else if(actor instanceof RegionButton) {
			RegionButton button = (RegionButton)actor;
			RegionButton newBtn = new RegionButton(button.getName(), button.getStyle().up, button.getStyle().down);
			newBtn.setName(button.getName());
			newBtn.setPosition(button.getX(), button.getY());
			newBtn.pack();
			clone = newBtn;
		}
		else if(actor instanceof TextField) {
			TextField textField = (TextField)actor;
			TextField newTextField = new TextField(textField.getText(), textField.getStyle());
			newTextField.setName(textField.getName());
			newTextField.setX(textField.getX());
			newTextField.setY(textField.getY());
			newTextField.setWidth(textField.getWidth());
			newTextField.setHeight(textField.getHeight());
			clone = newTextField;
		}
		else if(actor instanceof Slider) {
			Slider slider = (Slider)actor;
			SliderStyle style = slider.getStyle();
			// The vertical flag comes from comparing the source's preferred height with 140; any
			// other preferred height builds a horizontal slider.
			Slider newSlider = new Slider(slider.getMinValue(), slider.getMaxValue(), slider.getStepSize(), slider.getPrefHeight() == 140.0f, style);
			newSlider.setName(slider.getName());
			newSlider.setX(slider.getX());
			newSlider.setY(slider.getY());
			newSlider.setWidth(slider.getWidth());
			newSlider.setHeight(slider.getHeight());
			clone = newSlider;
		}	
		else if(actor instanceof AtlasButton) {
			AtlasButton button = (AtlasButton)actor;
			AtlasButton newBtn = new AtlasButton(button.getName(), button.getStyle().up, button.getStyle().down, button.getAtlas());
			newBtn.setName(button.getName());
			newBtn.setPosition(button.getX(), button.getY());
			newBtn.pack();
			clone = newBtn;
		}

		// Clones groups:
		if(actor instanceof CatchAllGroup && clone == null) {
			CatchAllGroup group = (CatchAllGroup)actor;
			CatchAllGroup cloned = new CatchAllGroup();
			cloned.setName(group.getName());
			cloned.setX(group.getX());
			cloned.setY(group.getY());
			cloned.setWidth(group.getWidth());
			cloned.setHeight(group.getHeight());
			for(Actor child: group.getChildren()) {
				Actor childClone = cloneActor(child);
				assert(null != childClone);
				if(childClone != null)
					cloned.addActor(childClone);
			}
			clone = cloned;
		}
		// Unknown clone, whine about it
		if(clone == null) {
			assert(false);
			System.err.println("Cloning not implemented for "+actor.getClass());
			System.exit(2);
			return null;
		}
		else {
			return clone;
		}
	}

	@Override
	public void resize(int width, int height) {
		// Fitting is left to the context, so every stage screen scales the same way.
		context.fitViewport(stage, width, height);
	}
	
	@Override
	public void pause() {
		resetInput();
	}
	
	/** Clears the stage focus and moves its mouse position to the origin
	 * 
	 */
	private void resetInput() {
		// Drops keyboard and scroll focus, and moving the pointer to (0, 0) changes which actor is
		// under it, so a screen that comes back holds no stale focus from before.
		stage.unfocusAll();
		stage.mouseMoved(0, 0);
	}

	@Override
	public void refresh() {
		// Resizes to the current window, then calls onRefresh.
		super.refresh();		
	}

	@Override
	public void hide() {
		resetInput();
	}

	@Override
	public void dispose() {
		// Releases the stage built in the constructor; the screen should not be used after this.
		stage.dispose();
	}
}
