/*
 * Builds a fixed victory screen by loading four atlases and a skin, then adding images, labels and
 * a button directly to the given stage at hard-coded pixel positions. The order in which actors
 * are added decides what covers what, since scene2d draws actors in that order. Two frame
 * animations, water and foam, are not stage actors. render draws them with the stage's own sprite
 * batch and then advances them, so a caller must call render every frame, outside the stage's
 * drawing pass.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.valretia.core.data.Atlas;
import com.valretia.core.entities.RainbowAnimation;
import com.valretia.core.managers.GameManagers;
import com.valretia.core.skins.RainbowStyle;
import com.valretia.core.widgets.PlainTextButton;
import com.valretia.nagiq2.FrameAnimation;

public class VictoryScreenLayout {

    private Stage stage;
    
    private Skin skin;
    
    private TextureAtlas victoryAtlas;
    private TextureAtlas skinsAtlas;
    private TextureAtlas commonAtlas5;
    private TextureAtlas commonAtlas6;
    /**
     * These two are public so callers can reach them, but they are not added to the stage; only
     * render draws them.
     */
    public RainbowAnimation foamAnimation;
    public RainbowAnimation waterAnimation;
    
    /**
     * This is the stage's own batch, shared with the stage's drawing; render explains when it may
     * be used.
     */
    final SpriteBatch batch;

    public VictoryScreenLayout(GameManagers core, Stage stage) {
        this.stage = stage;
        
        // Each atlas comes from core.assets, and the fields are read only by lookups inside this
        // constructor.
        victoryAtlas = core.assets.loadAtlas(Atlas.VICTORY);
        skinsAtlas = core.assets.loadAtlas(Atlas.SKINS);
        commonAtlas5 = core.assets.loadAtlas(Atlas.COMMON5);
        commonAtlas6 = core.assets.loadAtlas(Atlas.COMMON6);
        
        this.skin = core.skins.getSkin(RainbowStyle.RAINBOW);

        // Each assert checks that a region exists before it is wrapped. These checks run only with
        // assertions enabled (-ea); otherwise a missing region reaches the Image constructor as
        // null.
        assert null != commonAtlas5.findRegion("layer2");
        Image imgBg;
        (imgBg = new Image(commonAtlas5.findRegion("layer2"))).setName("imgBg");
        imgBg.setPosition(0, 0);
        stage.addActor(imgBg);

        assert null != victoryAtlas.findRegion("sombra");
        Image imgSombra;
        (imgSombra = new Image(victoryAtlas.findRegion("sombra"))).setName("imgSombra");
        imgSombra.setPosition(651, 22);
        stage.addActor(imgSombra);

        assert null != victoryAtlas.findRegion("loro");
        Image imgLoro;
        (imgLoro = new Image(victoryAtlas.findRegion("loro"))).setName("imgLoro");
        imgLoro.setPosition(884, 321);
        stage.addActor(imgLoro);

        assert null != victoryAtlas.findRegion("nagi");
        Image imgNagi;
        (imgNagi = new Image(victoryAtlas.findRegion("nagi"))).setName("imgNagi");
        imgNagi.setPosition(655, 63);
        stage.addActor(imgNagi);

        assert null != victoryAtlas.findRegion("frentecofre");
        Image imgFrenteCofre;
        (imgFrenteCofre = new Image(victoryAtlas.findRegion("frentecofre"))).setName("imgFrenteCofre");
        // Added after imgNagi, so it draws above imgNagi wherever the two overlap.
        imgFrenteCofre.setPosition(653, 32);
        stage.addActor(imgFrenteCofre);

        assert null != victoryAtlas.findRegion("animAgua");
        // findRegions collects every region named animAgua in index order; the assert above only
        // proves that at least one exists.
        FrameAnimation waterFrames = new FrameAnimation(0.17f, victoryAtlas.findRegions("animAgua"));
        waterAnimation = new RainbowAnimation(waterFrames, true);
        // These offsets are read back in render through getFrameX and getFrameY; all of water's
        // entries are zero.
        waterAnimation.setXFrames(new float[]{0, 0, 0});
        waterAnimation.setYFrames(new float[]{0, 0, 0});

        assert null != victoryAtlas.findRegion("animEspuma");
        FrameAnimation foamFrames = new FrameAnimation(0.17f, victoryAtlas.findRegions("animEspuma"));
        foamAnimation = new RainbowAnimation(foamFrames, true);
        // Foam's entries differ, so where it is drawn depends on the offset in use. For example,
        // an offset of (31, 14) puts it at (627, 40) in render.
        foamAnimation.setXFrames(new float[]{0, 31, 30});
        foamAnimation.setYFrames(new float[]{0, 14, 13});

        assert null != victoryAtlas.findRegion("rectangle2copy3");
        Image imgWindow;
        (imgWindow = new Image(victoryAtlas.findRegion("rectangle2copy3"))).setName("imgWindow");
        imgWindow.setPosition(176, 330);
        stage.addActor(imgWindow);

        Label lblVictoryTitle;
        (lblVictoryTitle = new Label("Victory", skin.get("stylevictorylblVictoryTitle", Label.LabelStyle.class))).setName("lblVictoryTitle");
        lblVictoryTitle.setAlignment(Align.center);
        // pack sizes the label to its text before it is positioned, so (410, 642) is the corner of
        // a box that fits the title.
        lblVictoryTitle.pack();
        lblVictoryTitle.setPosition(410, 642);
        stage.addActor(lblVictoryTitle);

        assert null != commonAtlas6.findRegion("lucecita");
        Image imgLight;
        (imgLight = new Image(commonAtlas6.findRegion("lucecita"))).setName("imgLight");
        imgLight.setPosition(838, 153);
        stage.addActor(imgLight);

        assert null != victoryAtlas.findRegion("monedauno");
        Image imgMonedaUno;
        (imgMonedaUno = new Image(victoryAtlas.findRegion("monedauno"))).setName("imgMonedaUno");
        imgMonedaUno.setPosition(678, 206);
        stage.addActor(imgMonedaUno);

        assert null != victoryAtlas.findRegion("monedados");
        Image imgMonedaDos;
        (imgMonedaDos = new Image(victoryAtlas.findRegion("monedados"))).setName("imgMonedaDos");
        imgMonedaDos.setPosition(755, 219);
        stage.addActor(imgMonedaDos);

        assert null != victoryAtlas.findRegion("monedatres");
        Image imgMonedaTres;
        (imgMonedaTres = new Image(victoryAtlas.findRegion("monedatres"))).setName("imgMonedaTres");
        imgMonedaTres.setPosition(726, 191);
        stage.addActor(imgMonedaTres);

        assert null != victoryAtlas.findRegion("monedacuatro");
        Image imgMonedaCuatro;
        (imgMonedaCuatro = new Image(victoryAtlas.findRegion("monedacuatro"))).setName("imgMonedaCuatro");
        imgMonedaCuatro.setPosition(752, 258);
        stage.addActor(imgMonedaCuatro);

        assert null != victoryAtlas.findRegion("monedacinco");
        Image imgMonedaCinco;
        (imgMonedaCinco = new Image(victoryAtlas.findRegion("monedacinco"))).setName("imgMonedaCinco");
        imgMonedaCinco.setPosition(730, 284);
        stage.addActor(imgMonedaCinco);

        assert null != victoryAtlas.findRegion("monedaseis");
        Image imgMonedaSeis;
        (imgMonedaSeis = new Image(victoryAtlas.findRegion("monedaseis"))).setName("imgMonedaSeis");
        imgMonedaSeis.setPosition(766, 297);
        stage.addActor(imgMonedaSeis);

        assert null != victoryAtlas.findRegion("monedasiete");
        Image imgMonedaSiete;
        (imgMonedaSiete = new Image(victoryAtlas.findRegion("monedasiete"))).setName("imgMonedaSiete");
        imgMonedaSiete.setPosition(689, 284);
        stage.addActor(imgMonedaSiete);

        assert null != victoryAtlas.findRegion("monedaocho");
        Image imgMonedaOcho;
        (imgMonedaOcho = new Image(victoryAtlas.findRegion("monedaocho"))).setName("imgMonedaOcho");
        imgMonedaOcho.setPosition(791, 258);
        stage.addActor(imgMonedaOcho);

        assert null != commonAtlas6.findRegion("monedaforlorincoins");
        Image imgMonedaNueve;
        (imgMonedaNueve = new Image(commonAtlas6.findRegion("monedaforlorincoins"))).setName("imgMonedaNueve");
        imgMonedaNueve.setPosition(703, 246);
        stage.addActor(imgMonedaNueve);

        assert null != victoryAtlas.findRegion("sello");
        Image imgSello;
        (imgSello = new Image(victoryAtlas.findRegion("sello"))).setName("imgSello");
        imgSello.setPosition(22, 68);
        stage.addActor(imgSello);
        Label lblPerformanceTitle;
        (lblPerformanceTitle = new Label("Perfomance", skin.get("stylevictorylblPerformanceTitle", Label.LabelStyle.class))).setName("lblPerformanceTitle");
        lblPerformanceTitle.setAlignment(Align.center);
        lblPerformanceTitle.pack();
        lblPerformanceTitle.setPosition(305, 560);
        stage.addActor(lblPerformanceTitle);
        Label lblTotalTitle;
        (lblTotalTitle = new Label("Total", skin.get("stylevictorylblTotalTitle", Label.LabelStyle.class))).setName("lblTotalTitle");
        lblTotalTitle.setAlignment(Align.center);
        lblTotalTitle.pack();
        lblTotalTitle.setPosition(306, 390);
        stage.addActor(lblTotalTitle);
        Label lblBonusTitle;
        (lblBonusTitle = new Label("Bonus", skin.get("stylevictorylblPerformanceTitle", Label.LabelStyle.class))).setName("lblBonusTitle");
        lblBonusTitle.setAlignment(Align.center);
        lblBonusTitle.pack();
        lblBonusTitle.setPosition(306, 447);
        stage.addActor(lblBonusTitle);
        Label lblCompletionTitle;
        (lblCompletionTitle = new Label("Completion", skin.get("stylevictorylblPerformanceTitle", Label.LabelStyle.class))).setName("lblCompletionTitle");
        lblCompletionTitle.setAlignment(Align.center);
        lblCompletionTitle.pack();
        lblCompletionTitle.setPosition(304, 503);
        stage.addActor(lblCompletionTitle);
        // The button takes its style from the skin, not from these regions directly; the asserts
        // only check that the regions are present in the skins atlas.
        assert null != skinsAtlas.findRegion("victory-roundedrectangle5");
        assert null != skinsAtlas.findRegion("victory-roundedrectangle5copy2");
        PlainTextButton txtbtnExit;
        (txtbtnExit = new PlainTextButton("txtbtnExit", skin.get("stylevictorytxtbtnExit", TextButton.TextButtonStyle.class))).setName("txtbtnExit");
        txtbtnExit.setPosition(395, 49);
        txtbtnExit.setWidth(222);
        txtbtnExit.setHeight(58);
        // setText replaces the constructor's text, so the button shows Continue.
        txtbtnExit.setText("Continue");
        stage.addActor(txtbtnExit);

        assert null != victoryAtlas.findRegion("digitscolumn");
        Image imgDigitsColumn;
        (imgDigitsColumn = new Image(victoryAtlas.findRegion("digitscolumn"))).setName("imgDigitsColumn");
        // The two digit columns are added last, so they draw above every other actor.
        imgDigitsColumn.setPosition(0, 328);
        stage.addActor(imgDigitsColumn);

        assert null != victoryAtlas.findRegion("digitscolumn2");
        Image imgDigitsColumn2;
        (imgDigitsColumn2 = new Image(victoryAtlas.findRegion("digitscolumn2"))).setName("imgDigitsColumn2");
        imgDigitsColumn2.setPosition(8, 328);
        stage.addActor(imgDigitsColumn2);
        
        // This batch is the same one the stage draws with, and it is fetched after every actor has
        // been added.
        this.batch = stage.getSpriteBatch();
    }
    

    /**
     * Water is drawn before foam, so foam lies on top. Both are advanced only after drawing, so
     * each call shows the animation state from before this delta.
     */
    public final void render(float delta) {
        // Resets the tint, which earlier drawing with this shared batch may have changed.
        batch.setColor(Color.WHITE);
        // SpriteBatch.begin throws if the batch is already drawing, so render must run after the
        // stage has ended its own pass.
        batch.begin();

        // The water is anchored at (574, 0), plus the current frame offset.
        batch.draw(waterAnimation.getFrameRegion(), 0 + 574 + waterAnimation.getFrameX(),
                0 + 0 + waterAnimation.getFrameY());
        // The foam anchor works out to (596, 26) before its frame offset is added.
        batch.draw(foamAnimation.getFrameRegion(), 0 + 570 + 26 + foamAnimation.getFrameX(),
                0 + 26 + foamAnimation.getFrameY());

        batch.end();
        waterAnimation.advance(delta);
        foamAnimation.advance(delta);
    }
}
