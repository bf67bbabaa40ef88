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
import com.valretia.core.widgets.AtlasButton;
import com.valretia.core.widgets.PlainTextButton;
import com.valretia.nagiq2.FrameAnimation;

public class MainMenuLayout {
    private Stage stage;
    private Skin skin;
    private TextureAtlas mainMenuAtlas;
    private TextureAtlas skinsAtlas;
    private TextureAtlas commonAtlas;
    
    
    /**
     * These animations are not stage actors; within this class, only render draws and advances
     * them.
     */
    public RainbowAnimation fishingAnimation;
    public RainbowAnimation fishAnimation;
    
       
    /** Constructs the main menu */
    public MainMenuLayout(GameManagers game, Stage stage) {
        this.stage = stage;
        mainMenuAtlas = game.assets.loadAtlas(Atlas.MAINMENU);
        skinsAtlas = game.assets.loadAtlas(Atlas.SKINS);
        commonAtlas = game.assets.loadAtlas(Atlas.COMMON5);

        skin = game.skins.getSkin(RainbowStyle.RAINBOW);

        // The background is added first, so every later actor draws over it.
        assert null != commonAtlas.findRegion("layer2");
        Image imgBackground = new Image(commonAtlas.findRegion("layer2"));
        imgBackground.setName("imgBackground");
        imgBackground.setPosition(0, 0);
        stage.addActor(imgBackground);

        assert null != mainMenuAtlas.findRegion("animFish");
        // findRegions collects every region named animFish in index order. The assert checks only
        // that the first of them exists, and only when assertions are enabled.
        FrameAnimation frames = new FrameAnimation(0.17f, mainMenuAtlas.findRegions("animFish"));
        fishAnimation = new RainbowAnimation(frames, true);
        // The fish gets six x values and six y values. render adds the animation's getFrameX and
        // getFrameY to the base point (44, 0).
        fishAnimation.setXFrames(new float[]{44, 0, 0, 9, 21, 28});
        fishAnimation.setYFrames(new float[]{0, 0, 0, 0, 0, 0});

        assert null != mainMenuAtlas.findRegion("animNagiFishing");
        frames = new FrameAnimation(0.17f, mainMenuAtlas.findRegions("animNagiFishing"));
        fishingAnimation = new RainbowAnimation(frames, true);
        // The fishing animation gets seven x values and seven y values. render places it from the
        // base point (660, 16).
        fishingAnimation.setXFrames(new float[]{2, 0, 2, 0, 2, 0 ,2});
        fishingAnimation.setYFrames(new float[]{0, 0, 0, 0, 9, 9 ,8});

        Label lblWelcome = new Label("WELCOME, PLAYER", skin.get("stylemainMenulblWelcome", Label.LabelStyle.class));
        lblWelcome.setName("lblWelcome");
        lblWelcome.setAlignment(Align.center);
        // pack sizes the label to its text before it is positioned, so (381, 385) is the
        // lower-left corner of the packed size.
        lblWelcome.pack();
        lblWelcome.setPosition(381, 385);
        stage.addActor(lblWelcome);
        
        Label lblChangePlayer = new Label("If this is not you, click here ",skin.get("stylemainMenulblChangePlayer", Label.LabelStyle.class));
        lblChangePlayer.setName("lblChangePlayer");
        lblChangePlayer.setAlignment(Align.center);
        lblChangePlayer.pack();
        lblChangePlayer.setPosition(399, 366);
        stage.addActor(lblChangePlayer);

        assert null != skinsAtlas.findRegion("mainMenu-roundedrectangle2copy15");
        assert null != skinsAtlas.findRegion("mainMenu-roundedrectangle2copy12");
        // The string passed to the constructor is replaced by setText below, so the visible
        // caption is Quit.
        PlainTextButton txtbtnQuit = new PlainTextButton("txtbtnQuit", skin.get("stylemainMenutxtbtnQuit", TextButton.TextButtonStyle.class));
        txtbtnQuit.setName("txtbtnQuit");
        // The three buttons share x 381, width 264 and height 74 and are stacked upward. Quit
        // spans y 25 to 99, Options 131 to 205 and Play 241 to 315, which leaves gaps of 32 and
        // 36.
        txtbtnQuit.setPosition(381, 25);
        txtbtnQuit.setWidth(264);
        txtbtnQuit.setHeight(74);
        txtbtnQuit.setText("Quit");
        stage.addActor(txtbtnQuit);

        assert null != skinsAtlas.findRegion("mainMenu-roundedrectangle2copy14");
        assert null != skinsAtlas.findRegion("mainMenu-roundedrectangle2copy11");
        PlainTextButton txtbtnOpciones = new PlainTextButton("txtbtnOptions", skin.get("stylemainMenutxtbtnOptions", TextButton.TextButtonStyle.class));
        txtbtnOpciones.setName("txtbtnOptions");
        txtbtnOpciones.setPosition(381, 131);
        txtbtnOpciones.setWidth(264);
        txtbtnOpciones.setHeight(74);
        txtbtnOpciones.setText("Options");
        stage.addActor(txtbtnOpciones);

        assert null != skinsAtlas.findRegion("mainMenu-roundedrectangle2copy13");
        assert null != skinsAtlas.findRegion("mainMenu-roundedrectangle2copy10");
        PlainTextButton txtbtnJugar = new PlainTextButton("txtbtnPlay", skin.get("stylemainMenutxtbtnPlay", TextButton.TextButtonStyle.class));
        txtbtnJugar.setName("txtbtnPlay");
        txtbtnJugar.setPosition(381, 241);
        txtbtnJugar.setWidth(264);
        txtbtnJugar.setHeight(74);
        txtbtnJugar.setText("Play");
        stage.addActor(txtbtnJugar);

        assert null != mainMenuAtlas.findRegion("layer3");
        Image imgLogo = new Image(mainMenuAtlas.findRegion("layer3"));
        imgLogo.setName("imgLogo");
        imgLogo.setPosition(167, 427);
        stage.addActor(imgLogo);

        assert null != mainMenuAtlas.findRegion("layer5");
        Image imgCopyright = new Image(mainMenuAtlas.findRegion("layer5"));
        imgCopyright.setName("imgCopyright");
        imgCopyright.setPosition(879, 8);
        stage.addActor(imgCopyright);

        assert null != mainMenuAtlas.findRegion("rotulo");
        assert null != mainMenuAtlas.findRegion("rotuloactivo");
        // This button is added after both labels, so it draws above them. pack after setPosition
        // changes only its size, not its corner at (265, 333).
        AtlasButton btnWelcome = new AtlasButton("btnWelcome", "rotulo", "rotuloactivo", mainMenuAtlas);
        btnWelcome.setName("btnWelcome");
        btnWelcome.setPosition(265, 333);
        btnWelcome.pack();
        stage.addActor(btnWelcome);

        // render draws on this same batch, so render must not be called while the batch is already
        // between begin and end, because SpriteBatch rejects a nested begin.
        spriteBatch = stage.getSpriteBatch();
	}
	
    final SpriteBatch spriteBatch;
    public final void render(float delta){
        // Resetting the tint to white keeps any color left on the shared batch from tinting the
        // animation frames.
        spriteBatch.setColor(Color.WHITE);
        spriteBatch.begin();
        spriteBatch.draw(fishAnimation.getFrameRegion(), 44 + fishAnimation.getFrameX(), 0 + fishAnimation.getFrameY());
        spriteBatch.draw(fishingAnimation.getFrameRegion(), 660 + fishingAnimation.getFrameX(), 16 + fishingAnimation.getFrameY());
        spriteBatch.end();
        // Frames advance after drawing, so the first call shows each animation's starting frame
        // before time moves forward by delta.
        fishAnimation.advance(delta);
        fishingAnimation.advance(delta);
    }
}
