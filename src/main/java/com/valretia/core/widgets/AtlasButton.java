/*
 * Builds a Button whose up, down, over and checked looks come from a texture atlas, either looked
 * up by region name through a private Skin filled with the atlas regions or passed in as
 * drawables; over and checked reuse the down drawable.
 */
package com.valretia.core.widgets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class AtlasButton extends Button {

    private final Skin skin = new Skin();
    private final ButtonStyle buttonStyle;

    private TextureAtlas atlas = null;

    /**
     * Keeps the same style object that Button holds, so drawables assigned to it after super()
     * still show on the button.
     */
    private AtlasButton (ButtonStyle style) {
        super(style);
        this.buttonStyle = style;
    }

    public AtlasButton(String name, String up, String down, TextureAtlas atlas) {
        this(new ButtonStyle());

        setName(name);

        assert atlas != null;
        this.atlas = atlas;
        this.skin.addRegions(this.atlas);

        // set button style drawables
        this.buttonStyle.up = this.skin.getDrawable(up);
        // Skin.getDrawable throws if the atlas has no region with this name.
        this.buttonStyle.down = this.skin.getDrawable(down);
        this.buttonStyle.over = this.skin.getDrawable(down);
        this.buttonStyle.checked = this.skin.getDrawable(down);
    }

    public final TextureAtlas getAtlas() {
        return atlas;
    }

    public AtlasButton(String name, Drawable up, Drawable down, TextureAtlas atlas) {
        this(new ButtonStyle());

        setName(name);
        assert atlas != null;
        this.skin.addRegions(atlas);

        // set button style drawables
        this.buttonStyle.up = up;
        this.buttonStyle.down = down;
        this.buttonStyle.over = down;
        this.buttonStyle.checked = down;
    }

}
