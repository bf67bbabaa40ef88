/*
 * Builds a loading screen on the given stage: a background, a "Loading..." label, and progress bar
 * frame and overlay images, all from the loader atlas, plus a boat frame animation. The
 * constructor must run before render, because it creates the animation and takes the batch that
 * render uses. The widgets are added to the stage, so the stage's own draw shows them. render only
 * paints the current boat frame at a fixed base point plus a per-frame offset, then advances the
 * animation by delta.
 */
package com.valretia.nagiq2.scenes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.valretia.core.data.Atlas;
import com.valretia.core.entities.RainbowAnimation;
import com.valretia.core.skins.RainbowStyle;
import com.valretia.nagiq2.FrameAnimation;

/**
 * Loading screen
 *
 */
public class AssetLoaderLayout {
    /**
     * Stage the image/label widgets are added to
     */
    private Stage stage;

    /**
     * Supplies the label style named styleassetLoaderlblLoading for the loading text.
     */
    private Skin skin;

    /**
     * For image backgrounds
     */
    private TextureAtlas assetAtlas;

    /**
     * For widget skins
     */
    private TextureAtlas skinAtlas;

    /**
     * Wraps the boat frames; render reads its current region and per-frame offsets from it, then
     * advances it.
     */
    public RainbowAnimation animation;

    /**
     * Taken from the stage, so the boat is drawn with the stage's own batch. render calls begin
     * and end itself, so it must not be called while that batch is already drawing, or SpriteBatch
     * throws IllegalStateException.
     */
    final SpriteBatch batch;
    /**
     * Holds the assertion setting for this class. When assertions are enabled, each atlas lookup
     * below is checked first, and a missing region throws AssertionError before an Image is built
     * from it.
     */
    private static final boolean assertionsDisabled = !AssetLoaderLayout.class.desiredAssertionStatus();

    public AssetLoaderLayout(com.valretia.core.managers.GameManagers managers, Stage stage) {
        this.stage = stage;

        this.assetAtlas =
                managers.assets.getAtlas(Atlas.ASSETLOADER);
        this.skinAtlas =
                managers.assets.getAtlas(Atlas.SKINS);

        this.skin =
                managers.skins.getSkin(RainbowStyle.RAINBOW);

        com.badlogic.gdx.scenes.scene2d.ui.Image imgBg;
        com.badlogic.gdx.scenes.scene2d.ui.Image imgProgressBar;
        com.badlogic.gdx.scenes.scene2d.ui.Image imgProgressBarOverlay;
        com.badlogic.gdx.scenes.scene2d.ui.Label lblLoading;

        // CREATE WIDGETS

        // bg
        if (!assertionsDisabled) {
            if (null == this.assetAtlas.findRegion("fondo")) {
                throw new AssertionError();
            }
        }
        imgBg =
                new Image(this.assetAtlas.findRegion("fondo"));
        imgBg.setName("imgBg");
        imgBg.setPosition(0, 0);
        stage.addActor(imgBg);

        // loading text
        lblLoading =
                new Label("Loading...",
                        this.skin.get("styleassetLoaderlblLoading", Label.LabelStyle.class));
        lblLoading.setName("lblLoading");
        // Alignment 1 is Align.center. pack sizes the label to its text before it is positioned.
        lblLoading.setAlignment(1);
        lblLoading.pack();
        // Positions here are lower-left corners in stage coordinates, with y counted up from the
        // bottom.
        lblLoading.setPosition(399, 656);
        stage.addActor(lblLoading);

        // progress bar frame
        if (!assertionsDisabled) {
            if (null == this.assetAtlas.findRegion("fondobarra")) {
                throw new AssertionError();
            }
        }
        imgProgressBar =
                new com.badlogic.gdx.scenes.scene2d.ui.Image(
                        this.assetAtlas.findRegion("fondobarra"));
        imgProgressBar.setName("imgProgressBar");
        imgProgressBar.setPosition(274, 128);
        stage.addActor(imgProgressBar);

        // progress bar overlay
        if (!assertionsDisabled) {
            if (null == this.assetAtlas.findRegion("barra")) {
                throw new AssertionError();
            }
        }
        imgProgressBarOverlay =
                new com.badlogic.gdx.scenes.scene2d.ui.Image(
                        this.assetAtlas.findRegion("barra"));
        imgProgressBarOverlay.setName("imgProgressBarOverlay");
        // The overlay sits 4 px right of and 5 px above the frame at (274, 128), so it lies inset
        // within the frame.
        imgProgressBarOverlay.setPosition(278, 133);
        stage.addActor(imgProgressBarOverlay);

        // animation boat
        if (!assertionsDisabled) {
            if (null == this.assetAtlas.findRegion("animNagiBoat")) {
                throw new AssertionError();
            }
        }
        // findRegions returns every atlas region named animNagiBoat, and those regions become the
        // animation frames.
        FrameAnimation frameAnim =
                new FrameAnimation(0.2F, this.assetAtlas.findRegions("animNagiBoat"));
        this.animation = new RainbowAnimation(frameAnim, true);
        // Each array holds eight entries, one offset per frame. render adds the current frame's
        // pair to the base point (186, 204), so the pair (-80, 0) draws that frame at (106, 204).
        this.animation.setXFrames(
                new float[]{37, 37, 0, 3, -80, 23, 16, 33});
        this.animation.setYFrames(
                new float[]{20, 18, 16, 3,  0, 14, 14, 10});

        this.batch = stage.getSpriteBatch();

    }

    public final void render(float delta) {
        // The frame is drawn before the advance, so the first call shows the initial frame.
        this.batch.begin();
        com.badlogic.gdx.graphics.g2d.TextureRegion region = this.animation.getFrameRegion();
        this.batch.draw(
                region,
                186 + this.animation.getFrameX(),
                204 + this.animation.getFrameY());
        this.batch.end();

        // delta moves the animation on after drawing, so the frame chosen here appears on the next
        // call.
        this.animation.advance(delta);
    }
}
