/*
 * Builds a splash screen on the given stage in its constructor: a background and a logo image from
 * the common atlas, and a centred "presents" label styled from the rainbow skin. The widgets are
 * only added to the stage. No drawing or timing happens here, so the stage's own act and draw show
 * them. setName gives each actor a name that findActor can look up.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.valretia.core.data.Atlas;
import com.valretia.core.skins.RainbowStyle;

/**
 * Splash/logo screen.
 *
 */
public class PresentationLayout {
    
    /**
     * Stage the image/label widgets are added to
     */
    private Stage stage;
    
    private Skin skin;
    
    /**
     * For widget skins
     */
    private TextureAtlas skinAtlas;
    
    private TextureAtlas commonAtlas;
    /**
     * Holds the assertion setting for this class. When assertions are enabled, each region lookup
     * below is checked first and a missing region throws AssertionError.
     */
    private static final boolean assertionsDisabled = !PresentationLayout.class.desiredAssertionStatus();

    
    public PresentationLayout(com.valretia.core.managers.GameManagers managers, Stage stage) {
        this.stage = stage;
        
        this.skinAtlas =
                managers.assets.getAtlas(Atlas.SKINS);
        this.commonAtlas =
                managers.assets.getAtlas(Atlas.COMMON3);
                
        this.skin = 
                managers.skins.getSkin(RainbowStyle.RAINBOW);
        
        // CREATE WIDGETS

        // bg
        com.badlogic.gdx.scenes.scene2d.ui.Image imgBg;     
        
        if (!assertionsDisabled) {
            if (null == this.commonAtlas.findRegion("blankbg")) {
                throw new AssertionError();
            }
        }
        imgBg =
                            new Image( 
                                    this.commonAtlas.findRegion("blankbg"));
        imgBg.setName("imgBg");
        imgBg.setPosition(0, 0);
        stage.addActor(imgBg); 
                
        // logo
        com.badlogic.gdx.scenes.scene2d.ui.Image imgLogoikigames;       
        
        if (!assertionsDisabled) {
            if (null == this.commonAtlas.findRegion("logoikigames")) {
                throw new AssertionError();
            }
        }
        imgLogoikigames =
                            new Image( 
                                    this.commonAtlas.findRegion("logoikigames"));
        imgLogoikigames.setName("imgLogoikigames");
        // Positions are lower-left corners in stage coordinates.
        imgLogoikigames.setPosition(324, 309);
        stage.addActor(imgLogoikigames); 
                
        // presents
        com.badlogic.gdx.scenes.scene2d.ui.Label lblPresents;           
        
        lblPresents =
                    new Label(
                                            "presents",
                                            this.skin.get(
                                                "stylepresentationlblPresents",
                                                Label.LabelStyle.class));   
        lblPresents.setName("lblPresents");
        // Alignment 1 is Align.center. pack runs before setPosition so the label's size matches
        // its text.
        lblPresents.setAlignment(1);
        lblPresents.pack();
        lblPresents.setPosition(458, 197);
        stage.addActor(lblPresents);        
    }
}
