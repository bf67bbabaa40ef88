/*
 * Builds the options screen on a stage that OptionsSceneLayout fills, then finds widgets by actor
 * name and attaches a listener object to each. The sliders and toggles mirror values in the shared
 * context: audio volumes, window mode and language. The order of steps in the constructor matters:
 * layout first, then lookups, then language toggles and texts, and the dim overlay last. Both
 * pop-up panels share that one overlay. Opening a panel brings the overlay and the panel to the
 * front and slides the panel in; closing it hides both.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.Languages;
import com.valretia.core.data.Scene;
import com.valretia.core.managers.GameManagers;
import com.valretia.core.scenes.IKIStageScreen;
import com.valretia.core.widgets.AtlasButton;
import com.valretia.core.widgets.FilledRect;
import com.valretia.core.widgets.CatchAllGroup;

/**
 * Options screen with volume sliders, display mode toggles, and language and credits pop-up
 * panels. Every widget comes from the stage that OptionsSceneLayout fills, looked up by actor
 * name.
 */
public class SceneOptions extends IKIStageScreen {
	public Screen previousScreen = null;
	/**
	 * Slider maximum, read once in the constructor; refresh multiplies a controller volume by it,
	 * so volume 0.5 with a maximum of 100 puts the slider at 50.
	 */
	float soundVolumeMax;
	float musicVolumeMax;
	Slider musicVolumeSlider;
	Slider soundVolumeSlider;
	AtlasButton windowToggle;
	AtlasButton fullscreenToggle;
	CatchAllGroup languageGroup;
	CatchAllGroup creditsGroup;
	AtlasButton englishToggle;
	AtlasButton spanishToggle;
	/**
	 * Assigned only at the end of the constructor and shared by both panels, so closing either one
	 * hides it.
	 */
	final FilledRect dimOverlay;
	private Label titleLabel;

	public SceneOptions(SceneApplicationListener game) {
		super(game);

		// The layout object is not kept; every findActor call below depends on the actors it puts
		// on the stage.
		new OptionsSceneLayout(game.managers,stage);
		
		languageGroup = (CatchAllGroup)stage.getRoot().findActor("groupLanguage");
		languageGroup.findActor("txtbtnOkLanguage").addListener(new LanguageOkListener(this) );
		languageGroup.findActor("txtbtnCancelLanguage").addListener(new LanguageCancelListener(this) );
		// Hidden until showLanguagePanel makes it visible.
		languageGroup.setVisible(false);

		creditsGroup = (CatchAllGroup)stage.getRoot().findActor("groupCredits");
		creditsGroup.findActor("txtbtnCloseCredits").addListener(new CreditsCloseListener(this) );
		ScrollPane creditsScroll = ((ScrollPane)creditsGroup.findActor("scrollCreditsScroll"));
		// Horizontal scrolling is disabled and vertical scrolling stays on, so the credits image
		// can only scroll up and down.
		creditsScroll.setScrollingDisabled(true,false);
		creditsScroll.getStyle().background = null;
		creditsScroll.setWidth(400);
		creditsScroll.setHeight(270);
		// Shifts the pane relative to where the layout placed it, 380 left and 20 down.
		creditsScroll.translate(-380, -20);
		// The credits image becomes the pane's scrolled content.
		creditsScroll.setWidget(stage.getRoot().findActor("imgAllCredits"));
		creditsGroup.setVisible(false);
		stage.getRoot().findActor("txtbtnGoBack").addListener(new OptionsBackListener(this));
		musicVolumeSlider = (Slider)stage.getRoot().findActor("sliderMusicVolume");
		musicVolumeMax = musicVolumeSlider.getMaxValue();
		musicVolumeSlider.addListener(new MusicVolumeListener(this));
		soundVolumeSlider = (Slider)stage.getRoot().findActor("sliderSoundVolume");
		soundVolumeMax = soundVolumeSlider.getMaxValue();
		soundVolumeSlider.addListener(new SoundVolumeListener(this));
		windowToggle = (AtlasButton)stage.getRoot().findActor("toggleWindow");
		fullscreenToggle = (AtlasButton)stage.getRoot().findActor("toggleFS");
		windowToggle.addListener(new WindowToggleListener(this));
		fullscreenToggle.addListener(new FullscreenToggleListener(this));
		stage.getRoot().findActor("txtbtnSoundTest").addListener(new SoundTestListener(this));
		stage.getRoot().findActor("txtbtnLanguage").addListener(new LanguageButtonListener(this));
		stage.getRoot().findActor("txtbtnCredits").addListener(new CreditsButtonListener(this));
		englishToggle = (AtlasButton)stage.getRoot().findActor("toggleLangEN");
		englishToggle.addListener(new EnglishToggleListener(this));
		spanishToggle = (AtlasButton)stage.getRoot().findActor("toggleLangES");
		spanishToggle.addListener(new SpanishToggleListener(this));
		titleLabel = (Label)stage.getRoot().findActor("lblWindowTitle");
		// onRefresh, called at the end of this constructor, overwrites this position with one
		// centred on the title text's width.
		titleLabel.setPosition(490f, 633f);
		// Mobile builds have no window mode, so the display options are hidden
		if(context.isMobile) {
			windowToggle.setVisible(false);
			fullscreenToggle.setVisible(false);
			stage.getRoot().findActor("lblDisplay").setVisible(false);
			stage.getRoot().findActor("lblDisplayFS").setVisible(false);
			stage.getRoot().findActor("lblDisplayWindow").setVisible(false);
			// Moves the remaining section up into the space left by the hidden display options.
			stage.getRoot().findActor("lblMisc").setY(565);
			stage.getRoot().findActor("txtbtnLanguage").setY(496);
			stage.getRoot().findActor("txtbtnCredits").setY(496);
			stage.getRoot().findActor("imgWindowMobileHide").setVisible(true);
		}
		else
			stage.getRoot().findActor("imgWindowMobileHide").setVisible(false);
		// Must run after both language toggles are looked up, because it dereferences them.
		updateLanguageToggles();
		// Fills every label and button with text in the current language.
		onRefresh();
		// Grey at 80% opacity; added after all layout actors and kept hidden until a panel opens.
		dimOverlay = new FilledRect(context.shapeRenderer, new Color(0.2f,0.2f,0.2f,0.8f));
		this.stage.addActor(dimOverlay);
		dimOverlay.setVisible(false);
	}
	
	/**
	 * Unchecks both toggles, then checks the one for context.language. The default label falls
	 * through into ENGLISH, so any language other than SPANISH checks the English toggle.
	 */
	final void updateLanguageToggles() {
		englishToggle.setChecked(false);
		spanishToggle.setChecked(false);
		switch(context.language) {
		default:
		case ENGLISH:
			englishToggle.setChecked(true);
			break;
		case SPANISH:
			spanishToggle.setChecked(true);
			break;
		}
	}

	@Override
	public void render(float deltaTime) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Uses the frame time from Gdx rather than the parameter and caps it at 1/30 s. A 0.2 s
		// stall therefore advances actions by only about 0.033 s, so the panel slide does not
		// jump.
		stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		stage.draw();
	}

	@Override
	public final void refresh() {
		super.refresh();
		// Both toggles read the same flag, so exactly one of them is checked.
		windowToggle.setChecked(GameManagers.isWindowed());
		fullscreenToggle.setChecked(!GameManagers.isWindowed());
		// Converts the controller volume into the slider's own range.
		musicVolumeSlider.setValue(context.audioController.getVolume()*musicVolumeMax);
		soundVolumeSlider.setValue(context.soundEffects.getVolume()*soundVolumeMax);
	}
	
	@Override
	public final void onRefresh() {
		super.onRefresh();
		// These asserts only run when assertions are enabled; otherwise a missing actor fails at
		// the cast or the setText call.
		assert null != stage.getRoot().findActor("lblWindowTitle");
		((Label)stage.getRoot().findActor("lblWindowTitle")).setText(Messages.getMessage("SceneOptions.0"));
		assert titleLabel != null;
		// The width is set to the preferred width first, so the next line centres the label using
		// the text's actual width.
		titleLabel.setWidth(titleLabel.getPrefWidth());
		titleLabel.setAlignment(Align.center,Align.center);
		// For a preferred width of 120, x = 505 - 60 = 445, which puts the text's centre at x =
		// 505.
		titleLabel.setPosition(505f - titleLabel.getPrefWidth()/2, 630f);
		assert null != stage.getRoot().findActor("txtbtnGoBack");
		((com.valretia.core.widgets.PlainTextButton)stage.getRoot().findActor("txtbtnGoBack")).setText(Messages.getMessage("SceneOptions.1"));
		assert null != stage.getRoot().findActor("lblDisplayFS");
		((Label)stage.getRoot().findActor("lblDisplayFS")).setText(Messages.getMessage("SceneOptions.2"));
		assert null != stage.getRoot().findActor("lblDisplayWindow");
		((Label)stage.getRoot().findActor("lblDisplayWindow")).setText(Messages.getMessage("SceneOptions.3"));
		assert null != stage.getRoot().findActor("lblSoundVolume");
		((Label)stage.getRoot().findActor("lblSoundVolume")).setText(Messages.getMessage("SceneOptions.4"));
		assert null != stage.getRoot().findActor("lblMisc");
		((Label)stage.getRoot().findActor("lblMisc")).setText(Messages.getMessage("SceneOptions.5"));
		assert null != stage.getRoot().findActor("lblMusicVolume");
		((Label)stage.getRoot().findActor("lblMusicVolume")).setText(Messages.getMessage("SceneOptions.6"));
		assert null != stage.getRoot().findActor("lblDisplay");
		((Label)stage.getRoot().findActor("lblDisplay")).setText(Messages.getMessage("SceneOptions.7"));
		assert null != stage.getRoot().findActor("txtbtnSoundTest");
		((com.valretia.core.widgets.PlainTextButton)stage.getRoot().findActor("txtbtnSoundTest")).setText(Messages.getMessage("SceneOptions.8"));
		assert null != stage.getRoot().findActor("txtbtnLanguage");
		((com.valretia.core.widgets.PlainTextButton)stage.getRoot().findActor("txtbtnLanguage")).setText(Messages.getMessage("SceneOptions.9"));
		assert null != stage.getRoot().findActor("txtbtnCredits");
		((com.valretia.core.widgets.PlainTextButton)stage.getRoot().findActor("txtbtnCredits")).setText(Messages.getMessage("SceneOptions.10"));
		assert null != stage.getRoot().findActor("lblLangES");
		((Label)stage.getRoot().findActor("lblLangES")).setText(Messages.getMessage("SceneOptions.11"));
		assert null != stage.getRoot().findActor("lblLangEN");
		((Label)stage.getRoot().findActor("lblLangEN")).setText(Messages.getMessage("SceneOptions.12"));
		assert null != stage.getRoot().findActor("txtbtnCancelLanguage");
		((com.valretia.core.widgets.PlainTextButton)stage.getRoot().findActor("txtbtnCancelLanguage")).setText(Messages.getMessage("SceneOptions.13"));
		assert null != stage.getRoot().findActor("txtbtnOkLanguage");
		((com.valretia.core.widgets.PlainTextButton)stage.getRoot().findActor("txtbtnOkLanguage")).setText(Messages.getMessage("SceneOptions.14"));
		assert null != stage.getRoot().findActor("lblLanguage");
		((Label)stage.getRoot().findActor("lblLanguage")).setText(Messages.getMessage("SceneOptions.15"));
		assert null != stage.getRoot().findActor("txtbtnCloseCredits");
		((com.valretia.core.widgets.PlainTextButton)stage.getRoot().findActor("txtbtnCloseCredits")).setText(Messages.getMessage("SceneOptions.16"));
		assert null != stage.getRoot().findActor("lblCredits");
		((Label)stage.getRoot().findActor("lblCredits")).setText(Messages.getMessage("SceneOptions.17"));
	}

	@Override
	public void show() {
		super.show();
		// Routes input to this stage so its widgets receive touches while the screen is shown.
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void hide() {
		super.hide();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	// Applies the language chosen in the language panel
	void applyLanguage() {
		// If neither toggle is checked, context.language stays unchanged.
		if(englishToggle.isChecked())
			context.language = Languages.ENGLISH;
		else if(spanishToggle.isChecked())
			context.language = Languages.SPANISH;
		// The player's profile keeps the language; with no player, only the message tables reload.
		if(null != context.dataStore.getGameState()) {
			context.dataStore.getGameState().setLanguage(context.language);
			context.dataStore.save();
		}
		// Message tables reload before refreshTexts, so refreshed texts come from the new
		// language.
		Messages.setLanguage(context.language, context.isMobile);
		context.sceneManager.refreshTexts();
	}

	void closeLanguagePanel() {
		languageGroup.setVisible(false);
		dimOverlay.setVisible(false);
	}

	void closeCreditsPanel() {
		creditsGroup.setVisible(false);
		dimOverlay.setVisible(false);
	}

	void goBack() {
		// Always returns to the main menu, whichever screen opened this one.
		context.sceneManager.changeScene(Scene.MAINMENU);
	}

	// Dims the scene and slides the language panel in from below
	void showLanguagePanel() {
		// Resynchronises the toggles with context.language, so a choice left from an earlier
		// opening is not shown.
		updateLanguageToggles();
		dimOverlay.toFront();
		dimOverlay.setVisible(true);
		// Stops any slide still running and resets y to 0, so opening the panel repeatedly does
		// not stack offsets.
		languageGroup.clearActions();
		languageGroup.setY(0);
		languageGroup.toFront();
		languageGroup.setCatchAllHits(true);
		languageGroup.setVisible(true);
		// Jumps 500 units down at once, then moves 500 up over 0.5 s with circleOut easing, ending
		// back at y = 0.
		languageGroup.addAction(Actions.sequence(Actions.moveBy(0, -500),
				Actions.moveBy(0, 500, 0.5f, Interpolation.circleOut)));
	}

	// Dims the scene and slides the credits panel in from below
	void showCreditsPanel() {
		// The overlay is brought to the front before the panel, so the panel ends up above the
		// overlay.
		dimOverlay.toFront();
		dimOverlay.setVisible(true);
		creditsGroup.clearActions();
		creditsGroup.setY(0);
		creditsGroup.toFront();
		creditsGroup.setCatchAllHits(true);
		creditsGroup.setVisible(true);
		creditsGroup.addAction(Actions.sequence(Actions.moveBy(0, -500),
				Actions.moveBy(0, 500, 0.5f, Interpolation.circleOut)));
	}
}
