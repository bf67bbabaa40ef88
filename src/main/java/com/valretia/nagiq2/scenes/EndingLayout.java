/*
 * Builds the ending screen by adding images and one label to the given stage in a fixed order.
 * scene2d draws a group's children in the order they were added, so each actor is painted over the
 * ones added before it. Regions come from atlases loaded through game.assets, and the label takes
 * its style from the skin. The constructor keeps no record of the actors it adds, so running it
 * twice on one stage adds a second full set.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.valretia.core.data.Atlas;
import com.valretia.core.managers.GameManagers;
import com.valretia.core.skins.RainbowStyle;

public class EndingLayout {
    private Stage stage;
    private Skin skin;
    private TextureAtlas endingAtlas;
    private TextureAtlas skinsAtlas;
    private TextureAtlas commonAtlas;

    public EndingLayout(GameManagers game, Stage stage) {
        this.stage = stage;
        endingAtlas = game.assets.loadAtlas(Atlas.ENDING);
        skinsAtlas = game.assets.loadAtlas(Atlas.SKINS);
        commonAtlas = game.assets.loadAtlas(Atlas.COMMON3);

        skin = game.skins.getSkin(RainbowStyle.RAINBOW);

        // These asserts are checked only when the JVM runs with assertions enabled, so otherwise a
        // missing region is not caught here.
        assert null != endingAtlas.findRegion("escena5");
        Image imgBg5 = new Image(endingAtlas.findRegion("escena5"));
        imgBg5.setName("imgBg5");
        imgBg5.setPosition(0, 0);
        stage.addActor(imgBg5);

        assert null != endingAtlas.findRegion("escena4");
        Image imgBg4 = new Image(endingAtlas.findRegion("escena4"));
        imgBg4.setName("imgBg4");
        imgBg4.setPosition(0, 0);
        stage.addActor(imgBg4);

        assert null != endingAtlas.findRegion("escena3");
        Image imgBg3 = new Image(endingAtlas.findRegion("escena3"));
        imgBg3.setName("imgBg3");
        imgBg3.setPosition(0, 0);
        stage.addActor(imgBg3);

        assert null != endingAtlas.findRegion("escena2");
        Image imgBg2 = new Image(endingAtlas.findRegion("escena2"));
        imgBg2.setName("imgBg2");
        imgBg2.setPosition(0, 0);
        stage.addActor(imgBg2);

        // escena1 is added last of the five images, so it draws on top of escena2 through escena5,
        // which all sit at the origin.
        assert null != endingAtlas.findRegion("escena1");
        Image imgBg1 = new Image(endingAtlas.findRegion("escena1"));
        imgBg1.setName("imgBg1");
        imgBg1.setPosition(0, 0);
        stage.addActor(imgBg1);

        // blankbg is added after all five escena images, so it draws above them, and it sits one
        // pixel to the right of the origin.
        assert null != commonAtlas.findRegion("blankbg");
        Image imgBg = new Image(commonAtlas.findRegion("blankbg"));
        imgBg.setName("imgBg");
        imgBg.setPosition(1, 0);
        stage.addActor(imgBg);

        assert null != commonAtlas.findRegion("logoikigames");
        // The name given to the actor lets Group.findActor locate it on the stage.
        Image imgLogoIKI = new Image(commonAtlas.findRegion("logoikigames"));
        imgLogoIKI.setName("imgLogoikigames");
        imgLogoIKI.setPosition(324, 309);
        stage.addActor(imgLogoIKI);

        Label lblMessage = new Label("Thanks for PLAYING!", skin.get("styleendinglblMessage", Label.LabelStyle.class));
        lblMessage.setName("lblMessage");
        lblMessage.setAlignment(Align.center);
        // pack sizes the label to its text first, so the position below puts the lower-left corner
        // of that packed size at (271, 655).
        lblMessage.pack();
        lblMessage.setPosition(271, 655);
        stage.addActor(lblMessage);
	}
}
