package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.core.data.Atlas;
import com.valretia.core.entities.RainbowAnimation;
import com.valretia.core.managers.GameManagers;
import com.valretia.nagiq2.FrameAnimation;

/**
 * Handles the widgets (background images and three frame animations) of the
 * story scene.
 */
public class StoryLayout {

    private Stage stage;

    /**
     * Adds the four still images to the stage in back-to-front order and builds the three
     * animations, which render draws separately.
     */
    public StoryLayout(final GameManagers game, Stage stage) {
        // Store a reference to the stage
        this.stage = stage;

        // Prepare atlas
        atlas = game.assets.loadAtlas(Atlas.STORY);

        // Instantiate non-animated widgets
        assert null != atlas.findRegion("escena3bn");
        Image imgEscena3BN = new Image(atlas.findRegion("escena3bn"));
        imgEscena3BN.setName("imgEscena3BN");
        imgEscena3BN.setPosition(434.0f, 0.0f);
        stage.addActor(imgEscena3BN);
        // Instantiate non-animated widgets
        assert null != atlas.findRegion("escena2bn");
        Image imgEscena2BN = new Image(atlas.findRegion("escena2bn"));
        imgEscena2BN.setName("imgEscena2BN");
        imgEscena2BN.setPosition(434.0f, 377.0f);
        stage.addActor(imgEscena2BN);
        // Instantiate non-animated widgets
        assert null != atlas.findRegion("escena1bn");
        Image imgEscena1BN = new Image(atlas.findRegion("escena1bn"));
        imgEscena1BN.setName("imgEscena1BN");
        imgEscena1BN.setPosition(0.0f, 0.0f);
        stage.addActor(imgEscena1BN);
        // Instantiate non-animated widgets
        assert null != atlas.findRegion("final");
        // Added last, so it covers the other stills wherever they overlap. It shares the 0, 0
        // origin with imgEscena1BN.
        Image imgFinal = new Image(atlas.findRegion("final"));
        imgFinal.setName("imgFinal");
        imgFinal.setPosition(0.0f, 0.0f);
        stage.addActor(imgFinal);

        // Instantiate animations
        assert null != atlas.findRegion("animUno");
        // Each animUno region is shown for 0.17 s, so five regions take about 0.85 s per pass.
        FrameAnimation unoFrames = new FrameAnimation(0.17f, atlas.findRegions("animUno"));
        unoAnimation = new RainbowAnimation(unoFrames, false);
        // Set the desired relative x and y positions for each frame.
        unoAnimation.setXFrames(new float[] { 0f, 0f, 0f, 0f, 0f });
        unoAnimation.setYFrames(new float[] { 0f, 0f, 0f, 0f, 0f });

        // Instantiate animations
        assert null != atlas.findRegion("animDos");
        // Seventeen regions at 0.17 s give about 2.89 s per pass.
        FrameAnimation dosFrames = new FrameAnimation(0.17f, atlas.findRegions("animDos"));
        dosAnimation = new RainbowAnimation(dosFrames, false);
        // Set the desired relative x and y positions for each frame.
        dosAnimation.setXFrames(new float[] { 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f });
        dosAnimation.setYFrames(new float[] { 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f });

        // Instantiate animations
        assert null != atlas.findRegion("animTres");
        // Eight regions at 0.17 s give about 1.36 s per pass.
        FrameAnimation tresFrames = new FrameAnimation(0.17f, atlas.findRegions("animTres"));
        tresAnimation = new RainbowAnimation(tresFrames, false);
        // Set the desired relative x and y positions for each frame.
        tresAnimation.setXFrames(new float[] { 1f, 1f, 1f, 1f, 1f, 1f, 0f, 0f });
        tresAnimation.setYFrames(new float[] { 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f });

        // The stage's own batch is reused, so render must not run between the stage's begin and
        // end. SpriteBatch.begin throws if the batch is already drawing.
        spriteBatch = stage.getSpriteBatch();
    }

    /**
     * Handles rendering of animations.
     * @param delta elapsed time in seconds since the last frame was drawn.
     */
    public final void render(float delta) {
        // Drawing happens before advancing, so the first call shows each animation at time zero.
        // Later draws appear above earlier ones.
        spriteBatch.begin();
        spriteBatch.draw(unoAnimation.getFrameRegion(), unoAnimation.getX() + unoAnimation.getFrameX(),
                unoAnimation.getY() + unoAnimation.getFrameY());
        spriteBatch.draw(dosAnimation.getFrameRegion(), dosAnimation.getX() + dosAnimation.getFrameX(),
                dosAnimation.getY() + dosAnimation.getFrameY());
        spriteBatch.draw(tresAnimation.getFrameRegion(), tresAnimation.getX() + tresAnimation.getFrameX(),
                tresAnimation.getY() + tresAnimation.getFrameY());

        spriteBatch.end();

        unoAnimation.advance(delta);
        dosAnimation.advance(delta);
        tresAnimation.advance(delta);
    }

    private TextureAtlas atlas;

    public RainbowAnimation tresAnimation;

    public RainbowAnimation dosAnimation;

    public RainbowAnimation unoAnimation;

    final SpriteBatch spriteBatch;

}
