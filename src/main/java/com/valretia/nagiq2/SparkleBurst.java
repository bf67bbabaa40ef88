/*
 * Builds a fixed set of hidden copies of a named template image on a board's stage and plays them
 * as a burst of sparkles. Each burst scatters every copy at random inside a rectangle centred on a
 * point, then fades it in and out after a random delay while it drifts. Tint, scale and stacking
 * order are applied to all copies at once.
 */
package com.valretia.nagiq2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.nagiq2.scenes.SceneBoard;

public class SparkleBurst
{
    final Image template;
    final int count;
    final Image[] images;
    final float maxDelay;

    public SparkleBurst(SceneBoard board, String actorName, int count)
    {
        // The template stays hidden and is used only as the source for cloning.
        this.template = (Image)board.getStage().getRoot().findActor(actorName);
        this.template.setVisible(false);
        this.count = count;

        // Count must be a multiple of 4, checked only when assertions are enabled.
        assert count % 4 == 0;

        this.maxDelay = 0.5F;
        this.images = new Image[count];

        for (int i = 0; i < count; ++i)
        {
            this.images[i] = (Image)board.cloneActor(this.template);
            board.getStage().addActor(this.images[i]);
            this.images[i].setTouchable(Touchable.disabled);
            this.images[i].setVisible(false);
            // Each clone is raised to the top of the stage as it is added, so later clones sit
            // above earlier ones.
            this.images[i].toFront();
        }
    }

    /**
     * Width and height give the area around (x, y) where sparkles start. For example, a width of
     * 40 puts each start x within 20 units either side of x.
     */
    public final void burst(float x, float y, float width, float height, float spreadX, float spreadY)
    {
        float halfWidth = width / 2.0F;
        float halfHeight = height / 2.0F;
        Image[] all;
        int length = (all = this.images).length;

        for (int i = 0; i < length; ++i)
        {
            Image image;
            (image = all[i]).setPosition(x + MathUtils.random(-halfWidth, halfWidth), y + MathUtils.random(-halfHeight, halfHeight));
            // Clearing first lets a new burst restart any sparkle still playing a previous one.
            image.clearActions();
            image.setVisible(true);
            // Per sparkle: a delay of up to 0.5 s, a 0.2 s fade-in, a 0.1 s hold and a 0.2 s
            // fade-out, running alongside a 1 s move of up to spreadX and spreadY in each
            // direction. Images stay visible afterwards but at zero alpha.
            image.addAction(Actions.sequence(Actions.parallel(Actions.sequence(Actions.delay(MathUtils.random(this.maxDelay)), Actions.fadeIn(0.2F), Actions.delay(0.1F), Actions.fadeOut(0.2F)), Actions.moveBy(MathUtils.random(-spreadX, spreadX), MathUtils.random(-spreadY, spreadY), 1.0F))));
        }
    }

    public final void setTint(Color color)
    {
        Image[] all;
        int length = (all = this.images).length;

        for (int i = 0; i < length; ++i)
        {
            // The whole color is replaced, alpha included, though the next burst's fade-in sets
            // alpha again.
            all[i].setColor(color);
        }
    }

    public final void scaleDown()
    {
        Image[] all;
        int length = (all = this.images).length;

        for (int i = 0; i < length; ++i)
        {
            // A fixed scale of 0.6, with no way shown to restore it.
            all[i].setScale(0.6F);
        }
    }

    public final void bringToFront()
    {
        Image[] all;
        int length = (all = this.images).length;

        for (int i = 0; i < length; ++i)
        {
            // Raised in array order, so the last image ends up on top.
            all[i].toFront();
        }
    }
}
