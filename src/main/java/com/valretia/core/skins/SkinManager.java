/*
 * Builds scene2d Skins from the JSON file named by each RainbowStyle and the TextureAtlas the
 * asset manager has already loaded, caching one Skin per style. loadAll fills the cache for every
 * style once; getSkin then serves from it and builds any style that is missing.
 */
package com.valretia.core.skins;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.ArrayMap;
import com.valretia.core.SceneApplicationListener;
import com.valretia.core.data.Atlas;
import com.valretia.core.data.AtlasGroup;
import com.valretia.core.managers.GameManagers;

public class SkinManager {

    GameManagers managers;
    /**
     * Raw map from RainbowStyle to Skin; clear empties it but leaves loaded set, so later getSkin
     * calls rebuild skins lazily.
     */
    private ArrayMap cache = new ArrayMap();

    private boolean loaded = false;

    public SkinManager(SceneApplicationListener game) {
        managers = game.managers;
    }

    public final void loadAll() {
        // Repeat calls are no-ops, so each style's Skin is built only on the first call.
        if(loaded) return;

        for (RainbowStyle style : RainbowStyle.values()) {
            assert AtlasGroup.SKINS.contains(style.getAtlas());
            assert managers.assets.isLoaded(style.getAtlas());

            cache.put(style, createSkin(style));
        }

        loaded = true;

        Gdx.app.log("Skins","All skins loaded!");
    }

    public final Skin getSkin(RainbowStyle style) {
        assert loaded;
        Skin skin = (Skin)cache.get(style);

        if(skin == null){
            skin = createSkin(style);
            cache.put(style,skin);
        }
        return skin;
    }

    private Skin createSkin(RainbowStyle style) {
        String skinName = style.getSkinName();

        Atlas skinAtlas = style.getAtlas();
        Gdx.app.log("Skins","Creating skin " + skinName);
        assert managers.assets.isLoaded(skinAtlas);
        TextureAtlas atlas = managers.assets.getAtlas(skinAtlas);
        assert atlas != null;
        // The JSON's drawables are resolved against this atlas, so the atlas must be loaded before
        // this runs.
        Skin skin = new Skin(Gdx.files.internal("data/skins/" + skinName + ".json"),
                atlas
        );
        Gdx.app.log("Skins","Creating skin: result of constructor is " + skin);

        // Linear filtering on every font texture smooths glyphs when text is drawn scaled.
        for (BitmapFont font : skin.getAll(BitmapFont.class).values()) {
            font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        return skin;
    }

    public final void clear() {
        cache.clear();
    }

}
