/*
 * Builds the options screen by loading four texture atlases and one skin, then creating images,
 * labels, sliders and buttons and adding them to the given stage. All work happens in the
 * constructor, and no input listeners are attached here. Each actor gets a name, which scene2d
 * lookups such as findActor can match later. The language and credits panels are first put into
 * their own groups, and those groups are added to the stage whole. Actors are added back to front,
 * so each later one is drawn over the earlier ones.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.valretia.core.data.Atlas;
import com.valretia.core.managers.GameManagers;
import com.valretia.core.skins.RainbowStyle;
import com.valretia.core.widgets.AtlasButton;
import com.valretia.core.widgets.CatchAllGroup;
import com.valretia.core.widgets.PlainTextButton;

/**
 * Keeps the stage, skin and atlases as fields, but the widgets are local variables. After
 * construction they can be reached only through the stage, by their names.
 */
public class OptionsSceneLayout {
    private Stage stage;
    private Skin skin;
    private TextureAtlas optionsAtlas;
    private TextureAtlas skinsAtlas;
    private TextureAtlas common5Atlas;
    private TextureAtlas common1Atlas;

    /**
     * The manager's assets must load the OPTIONS, SKINS, COMMON5 and COMMON1 atlases, and its
     * skins must supply the RAINBOW skin. Every style below is fetched from that skin by name, and
     * Skin.get throws if a name is missing.
     */
    public OptionsSceneLayout(GameManagers resourceManager, Stage stage) {
        this.stage = stage;

        optionsAtlas = resourceManager.assets.loadAtlas(Atlas.OPTIONS);
        skinsAtlas = resourceManager.assets.loadAtlas(Atlas.SKINS);
        common5Atlas = resourceManager.assets.loadAtlas(Atlas.COMMON5);
        common1Atlas = resourceManager.assets.loadAtlas(Atlas.COMMON1);
        skin = resourceManager.skins.getSkin(RainbowStyle.RAINBOW);
        // These region checks run only when JVM assertions are enabled, for example with -ea. With
        // assertions off, a missing region is not caught at this point.
        assert null != common5Atlas.findRegion("layer2");
        Image imgBg = new Image(common5Atlas.findRegion("layer2"));
        imgBg.setName("imgBg");
        // Stage coordinates start at the bottom-left corner, with y growing upward. This image is
        // added first, so it lies beneath every later actor.
        imgBg.setPosition(0 , 0);
        stage.addActor(imgBg);
        assert null != optionsAtlas.findRegion("layer3");
        Image imgWindow = new Image(optionsAtlas.findRegion("layer3"));
        imgWindow.setName("imgWindow");
        imgWindow.setPosition(140 , 127);
        stage.addActor(imgWindow);
        Label lblWindowTitle = new Label("Options" , (Label.LabelStyle) skin.get("styleoptionslblWindowTitle" , Label.LabelStyle.class));
        lblWindowTitle.setName("lblWindowTitle");
        lblWindowTitle.setAlignment(Align.center);
        // pack sizes the label to fit its text before positioning, so 415,633 is the bottom-left
        // corner of the fitted label, not its center.
        lblWindowTitle.pack();
        lblWindowTitle.setPosition(415 , 633);
        stage.addActor(lblWindowTitle);
        assert null != skinsAtlas.findRegion("options-shape12copy11");
        assert null != skinsAtlas.findRegion("options-shape12copy13");
        // The first constructor argument is the same string that setName receives next. Both
        // button regions are checked, while the look is taken from the skin style.
        PlainTextButton txtbtnGoBack = new PlainTextButton("txtbtnGoBack" , (TextButton.TextButtonStyle) skin.get("styleoptionstxtbtnGoBack" , TextButton.TextButtonStyle.class));
        txtbtnGoBack.setName("txtbtnGoBack");
        txtbtnGoBack.setPosition(382 , 37);
        // The size is set explicitly after construction, so the button is always 222 by 58,
        // whatever size its style would give.
        txtbtnGoBack.setWidth(222.000f);
        txtbtnGoBack.setHeight(58.000f);
        // The leading spaces belong to the text itself and count toward its laid-out width.
        txtbtnGoBack.setText("    Go Back");
        stage.addActor(txtbtnGoBack);
        Label lblDisplayFS = new Label("FULLSCREEN" , (Label.LabelStyle) skin.get("styleoptionslblDisplayFS" , Label.LabelStyle.class));
        lblDisplayFS.setName("lblDisplayFS");
        lblDisplayFS.setAlignment(Align.center);
        lblDisplayFS.pack();
        lblDisplayFS.setPosition(594 , 535);
        stage.addActor(lblDisplayFS);
        // Reuses the FULLSCREEN label's style, so the two display choices differ only in text and
        // position.
        Label lblDisplayWindow = new Label("WINDOW" , (Label.LabelStyle) skin.get("styleoptionslblDisplayFS" , Label.LabelStyle.class));
        lblDisplayWindow.setName("lblDisplayWindow");
        lblDisplayWindow.setAlignment(Align.center);
        lblDisplayWindow.pack();
        lblDisplayWindow.setPosition(331 , 535);
        stage.addActor(lblDisplayWindow);
        assert null != common1Atlas.findRegion("inactivo-toggle-en");
        assert null != common1Atlas.findRegion("activo-toggle-en");
        // Both display toggles use the same pair of common1 regions. Calling pack after
        // setPosition only changes the size, so the bottom-left corner stays at 346,482.
        AtlasButton toggleWindow = new AtlasButton("toggleWindow" , "inactivo-toggle-en" , "activo-toggle-en" , common1Atlas);
        toggleWindow.setName("toggleWindow");
        toggleWindow.setPosition(346 , 482);
        toggleWindow.pack();
        stage.addActor(toggleWindow);
        assert null != common1Atlas.findRegion("inactivo-toggle-en");
        assert null != common1Atlas.findRegion("activo-toggle-en");
        AtlasButton toggleFS = new AtlasButton("toggleFS" , "inactivo-toggle-en" , "activo-toggle-en" , common1Atlas);
        toggleFS.setName("toggleFS");
        toggleFS.setPosition(624 , 482);
        toggleFS.pack();
        stage.addActor(toggleFS);
        assert null != skinsAtlas.findRegion("options-barramusic");
        Slider.SliderStyle styleoptionssliderMusicVolume;
        styleoptionssliderMusicVolume = (Slider.SliderStyle) skin.get("styleoptionssliderMusicVolume" , Slider.SliderStyle.class);
        // The range is 0 to 100 in steps of 1, laid out horizontally. The value starts at the
        // minimum, 0, until other code sets it.
        Slider sliderMusicVolume = new Slider(0f , 100f , 1f , false , styleoptionssliderMusicVolume);
        sliderMusicVolume.setName("sliderMusicVolume");
        sliderMusicVolume.setX(298);
        sliderMusicVolume.setY(390);
        sliderMusicVolume.setWidth(428.000f);
        sliderMusicVolume.setHeight(22.000f);
        // This changes the knob drawable held in the style fetched from the skin, rather than a
        // copy made for this slider. Any slider drawn with this style therefore gets the 41-pixel
        // minimum knob width.
        styleoptionssliderMusicVolume.knob.setMinWidth(41);
        // The two sliders differ in style, position and width. Music spans x 298 to 726 (298 +
        // 428), and sound spans x 292 to 620 (292 + 328), which leaves room on its right for the
        // Test button at x 630.
        stage.addActor(sliderMusicVolume); assert null != skinsAtlas.findRegion("options-barrasound");
        Slider.SliderStyle styleoptionssliderSoundVolume;
        styleoptionssliderSoundVolume = (Slider.SliderStyle) skin.get("styleoptionssliderSoundVolume" , Slider.SliderStyle.class);
        Slider sliderSoundVolume = new Slider(0f , 100f , 1f , false , styleoptionssliderSoundVolume);
        sliderSoundVolume.setName("sliderSoundVolume");
        sliderSoundVolume.setX(292);
        sliderSoundVolume.setY(289);
        sliderSoundVolume.setWidth(328.000f);
        sliderSoundVolume.setHeight(22.000f);
        styleoptionssliderSoundVolume.knob.setMinWidth(41);
        stage.addActor(sliderSoundVolume);
        // Several headings share the styleoptionslblSoundVolume style. Each is packed and then
        // placed by its bottom-left corner, from DISPLAY at y 565 down to MISCELLANEOUS at y 219.
        Label lblSoundVolume = new Label("Sound  VOLUME" , (Label.LabelStyle) skin.get("styleoptionslblSoundVolume" , Label.LabelStyle.class));
        lblSoundVolume.setName("lblSoundVolume");
        lblSoundVolume.setAlignment(Align.center);
        lblSoundVolume.pack();
        lblSoundVolume.setPosition(420 , 326);
        stage.addActor(lblSoundVolume);
        Label lblMisc = new Label("MISCELLANEOUS" , (Label.LabelStyle) skin.get("styleoptionslblSoundVolume" , Label.LabelStyle.class));
        lblMisc.setName("lblMisc");
        lblMisc.setAlignment(Align.center);
        lblMisc.pack();
        lblMisc.setPosition(419 , 219);
        stage.addActor(lblMisc);
        Label lblMusicVolume = new Label("MUSIC  VOLUME" , (Label.LabelStyle) skin.get("styleoptionslblSoundVolume" , Label.LabelStyle.class));
        lblMusicVolume.setName("lblMusicVolume");
        lblMusicVolume.setAlignment(Align.center);
        lblMusicVolume.pack();
        lblMusicVolume.setPosition(424 , 427);
        stage.addActor(lblMusicVolume);
        Label lblDisplay = new Label("DISPLAY" , (Label.LabelStyle) skin.get("styleoptionslblSoundVolume" , Label.LabelStyle.class));
        lblDisplay.setName("lblDisplay");
        lblDisplay.setAlignment(Align.center);
        lblDisplay.pack();
        lblDisplay.setPosition(466 , 565);
        stage.addActor(lblDisplay);
        assert null != skinsAtlas.findRegion("options-botontestinactivo");
        assert null != skinsAtlas.findRegion("options-botontestactivo");
        // Test sits beside the sound slider, covering x 630 to 727 and y 279 to 321. That covers
        // the slider's band of y 289 to 311.
        PlainTextButton txtbtnSoundTest = new PlainTextButton("txtbtnSoundTest" , (TextButton.TextButtonStyle) skin.get("styleoptionstxtbtnSoundTest" , TextButton.TextButtonStyle.class));
        txtbtnSoundTest.setName("txtbtnSoundTest");
        txtbtnSoundTest.setPosition(630 , 279);
        txtbtnSoundTest.setWidth(97.000f);
        txtbtnSoundTest.setHeight(42.000f);
        txtbtnSoundTest.setText("Test");
        stage.addActor(txtbtnSoundTest);
        assert null != skinsAtlas.findRegion("options-botonlanguageinactivo");
        assert null != skinsAtlas.findRegion("options-botonlanguageactivo");
        // Language and Credits share the size 137 by 42 and the row at y 172. They sit side by
        // side at x 346 and x 542.
        PlainTextButton txtbtnLanguage = new PlainTextButton("txtbtnLanguage" , (TextButton.TextButtonStyle) skin.get("styleoptionstxtbtnLanguage" , TextButton.TextButtonStyle.class));
        txtbtnLanguage.setName("txtbtnLanguage");
        txtbtnLanguage.setPosition(346 , 172);
        txtbtnLanguage.setWidth(137.000f);
        txtbtnLanguage.setHeight(42.000f);
        txtbtnLanguage.setText("Language");
        stage.addActor(txtbtnLanguage);
        assert null != skinsAtlas.findRegion("options-botoncreditisinactivo");
        assert null != skinsAtlas.findRegion("options-botoncreditisactivo");
        PlainTextButton txtbtnCredits = new PlainTextButton("txtbtnCredits" , (TextButton.TextButtonStyle) skin.get("styleoptionstxtbtnCredits" , TextButton.TextButtonStyle.class));
        txtbtnCredits.setName("txtbtnCredits");
        txtbtnCredits.setPosition(542 , 172);
        txtbtnCredits.setWidth(137.000f);
        txtbtnCredits.setHeight(42.000f);
        // The leading tab is part of the text string and is laid out with it.
        txtbtnCredits.setText("\tCredits");
        stage.addActor(txtbtnCredits);
        assert null != common1Atlas.findRegion("ventanaemergentecredits");
        // From here on, the language panel's actors are not added to the stage one by one. They
        // are collected into groupLanguage further down.
        Image imgLanguageBg = new Image(common1Atlas.findRegion("ventanaemergentecredits"));
        imgLanguageBg.setName("imgLanguageBg");
        // Uses the same region and position, 233,127, as the credits panel background, so both
        // panels take up the same frame on screen.
        imgLanguageBg.setPosition(233 , 127);
        assert null != optionsAtlas.findRegion("fondoverde");
        Image imgLanguageInternalBg = new Image(optionsAtlas.findRegion("fondoverde"));
        imgLanguageInternalBg.setName("imgLanguageInternalBg");
        imgLanguageInternalBg.setPosition(314 , 287);
        Label lblLangES = new Label("Spanish" , (Label.LabelStyle) skin.get("styleoptionslblLangES" , Label.LabelStyle.class));
        lblLangES.setName("lblLangES");
        lblLangES.setAlignment(Align.center);
        lblLangES.pack();
        lblLangES.setPosition(478 , 346);
        Label lblLangEN = new Label("English" , (Label.LabelStyle) skin.get("styleoptionslblLangES" , Label.LabelStyle.class));
        lblLangEN.setName("lblLangEN");
        lblLangEN.setAlignment(Align.center);
        lblLangEN.pack();
        lblLangEN.setPosition(479 , 417);
        assert null != common1Atlas.findRegion("inactivo-toggle-en");
        assert null != common1Atlas.findRegion("activo-toggle-en");
        // The two language toggles stack at x 411, Spanish at y 337 and English at y 407. Each
        // sits level with its label, at x 478 or 479.
        AtlasButton toggleLangES = new AtlasButton("toggleLangES" , "inactivo-toggle-en" , "activo-toggle-en" , common1Atlas);
        toggleLangES.setName("toggleLangES");
        toggleLangES.setPosition(411 , 337);
        toggleLangES.pack();
        assert null != common1Atlas.findRegion("inactivo-toggle-en");
        assert null != common1Atlas.findRegion("activo-toggle-en");
        AtlasButton toggleLangEN = new AtlasButton("toggleLangEN" , "inactivo-toggle-en" , "activo-toggle-en" , common1Atlas);
        toggleLangEN.setName("toggleLangEN");
        toggleLangEN.setPosition(411 , 407);
        toggleLangEN.pack();
        assert null != skinsAtlas.findRegion("options-botoncancelinactivo");
        assert null != skinsAtlas.findRegion("options-botoncancelactivo");
        // Cancel and OK are both 168 by 58 at y 162. OK is on the left at x 319 and Cancel on the
        // right at x 539.
        PlainTextButton txtbtnCancelLanguage = new PlainTextButton("txtbtnCancelLanguage" , (TextButton.TextButtonStyle) skin.get("styleoptionstxtbtnCancelLanguage" , TextButton.TextButtonStyle.class));
        txtbtnCancelLanguage.setName("txtbtnCancelLanguage");
        txtbtnCancelLanguage.setPosition(539 , 162);
        txtbtnCancelLanguage.setWidth(168.000f);
        txtbtnCancelLanguage.setHeight(58.000f);
        txtbtnCancelLanguage.setText("Cancel");
        assert null != skinsAtlas.findRegion("options-botonokinactivo");
        assert null != skinsAtlas.findRegion("options-botonokactivo");
        PlainTextButton txtbtnOkLanguage = new PlainTextButton("txtbtnOkLanguage" , (TextButton.TextButtonStyle) skin.get("styleoptionstxtbtnOkLanguage" , TextButton.TextButtonStyle.class));
        txtbtnOkLanguage.setName("txtbtnOkLanguage");
        txtbtnOkLanguage.setPosition(319 , 162);
        txtbtnOkLanguage.setWidth(168.000f);
        txtbtnOkLanguage.setHeight(58.000f);
        txtbtnOkLanguage.setText("OK");
        Label lblLanguage = new Label("Language" , (Label.LabelStyle) skin.get("styleoptionslblSoundVolume" , Label.LabelStyle.class));
        lblLanguage.setName("lblLanguage");
        lblLanguage.setAlignment(Align.center);
        lblLanguage.pack();
        lblLanguage.setPosition(451 , 576);
        // Children are added back to front: panel background, inner background, labels, toggles,
        // buttons, then the title. Their positions are relative to the group, so they match stage
        // coordinates only while the group sits at 0,0.
        CatchAllGroup groupLanguage = new CatchAllGroup();
        groupLanguage.setName("groupLanguage");
        groupLanguage.addActor(imgLanguageBg);
        groupLanguage.addActor(imgLanguageInternalBg);
        groupLanguage.addActor(lblLangES);
        groupLanguage.addActor(lblLangEN);
        groupLanguage.addActor(toggleLangES);
        groupLanguage.addActor(toggleLangEN);
        groupLanguage.addActor(txtbtnCancelLanguage);
        groupLanguage.addActor(txtbtnOkLanguage);
        groupLanguage.addActor(lblLanguage);
        // Added after the main options widgets, so wherever they overlap the whole language panel
        // is drawn over them.
        stage.addActor(groupLanguage);
        assert null != common1Atlas.findRegion("ventanaemergentecredits");
        Image imgCreditsBg = new Image(common1Atlas.findRegion("ventanaemergentecredits"));
        imgCreditsBg.setName("imgCreditsBg");
        imgCreditsBg.setPosition(233 , 127);
        assert null != optionsAtlas.findRegion("allcredits");
        Image imgAllCredits = new Image(optionsAtlas.findRegion("allcredits"));
        imgAllCredits.setName("imgAllCredits");
        imgAllCredits.setPosition(577 , 5);
        assert null != skinsAtlas.findRegion("options-barradesplazamientocreditscopy");
        ScrollPane.ScrollPaneStyle styleoptionsscrollCreditsScroll;
        styleoptionsscrollCreditsScroll = (ScrollPane.ScrollPaneStyle) skin.get("styleoptionsscrollCreditsScroll" , ScrollPane.ScrollPaneStyle.class);
        // imgAllCredits becomes the scroll pane's content. The pane itself is only 24 wide by 237
        // tall, placed at 696,267.
        ScrollPane scrollCreditsScroll = new ScrollPane(imgAllCredits, styleoptionsscrollCreditsScroll);
        scrollCreditsScroll.setName("scrollCreditsScroll");
        // Keeps the scroll bars drawn at all times, instead of fading them out when no scrolling
        // happens.
        scrollCreditsScroll.setFadeScrollBars(false);
        scrollCreditsScroll.setX(696);
        scrollCreditsScroll.setY(267);
        scrollCreditsScroll.setWidth(24.000f);
        scrollCreditsScroll.setHeight(237.000f);
        assert null != skinsAtlas.findRegion("options-botoncloseinactivo");
        assert null != skinsAtlas.findRegion("options-botoncloseactivo");
        PlainTextButton txtbtnCloseCredits = new PlainTextButton("txtbtnCloseCredits" , (TextButton.TextButtonStyle) skin.get("styleoptionstxtbtnCloseCredits" , TextButton.TextButtonStyle.class));
        txtbtnCloseCredits.setName("txtbtnCloseCredits");
        txtbtnCloseCredits.setPosition(428 , 162);
        txtbtnCloseCredits.setWidth(168.000f);
        txtbtnCloseCredits.setHeight(58.000f);
        txtbtnCloseCredits.setText("Close");
        Label lblCredits = new Label("Credits" , (Label.LabelStyle) skin.get("styleoptionslblSoundVolume" , Label.LabelStyle.class));
        lblCredits.setName("lblCredits");
        lblCredits.setAlignment(Align.center);
        lblCredits.pack();
        lblCredits.setPosition(464 , 578);
        // Assembled in the same way as the language group, with the background first and the title
        // last.
        CatchAllGroup groupCredits = new CatchAllGroup();
        groupCredits.setName("groupCredits");
        groupCredits.addActor(imgCreditsBg);
        groupCredits.addActor(imgAllCredits);
        groupCredits.addActor(scrollCreditsScroll);
        groupCredits.addActor(txtbtnCloseCredits);
        groupCredits.addActor(lblCredits);
        // Added after the language group, so where the two panels overlap, the credits panel is
        // drawn on top.
        stage.addActor(groupCredits);
        assert null != optionsAtlas.findRegion("windowmobilehide");
        Image imgWindowMobileHide = new Image(optionsAtlas.findRegion("windowmobilehide"));
        imgWindowMobileHide.setName("imgWindowMobileHide");
        imgWindowMobileHide.setPosition(278 , 161);
        // Added last, so this image is drawn above every other actor on the stage, both panels
        // included.
        stage.addActor(imgWindowMobileHide);
    }

}
