/*
 * Button whose up, down and over looks are atlas regions found by name or given drawables; hover
 * reuses the pressed look and no checked look is set.
 */
package com.valretia.core.widgets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class RegionButton extends Button {

    private ButtonStyle style;

    /**
     * Holds the style object Button uses, so the drawables assigned after construction show on the
     * button.
     */
    private RegionButton (ButtonStyle style) {
        super(style);
        this.style = style;
    }

    public RegionButton(String name, String up, String down, TextureAtlas atlas) {
        this(new ButtonStyle());

        setName(name);

        // A name missing from the atlas yields a null region here.
        this.style.up = new TextureRegionDrawable(atlas.findRegion(up));
        this.style.down = new TextureRegionDrawable(atlas.findRegion(down));
        this.style.over = new TextureRegionDrawable(atlas.findRegion(down));
    }

    public RegionButton(String name, Drawable up, Drawable down) {
        this(new ButtonStyle());

        setName(name);

        this.style.up = up;
        this.style.down = down;
        this.style.over = down;
    }

}
