/*
 * Actor that paints a solid rectangle in its color with a ShapeRenderer, sized 1024x768 at the
 * origin until changed.
 */
package com.valretia.core.widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class FilledRect extends Actor{

    private ShapeRenderer shapeRenderer;

    public FilledRect (ShapeRenderer shapeRenderer, Color color) {
        this.shapeRenderer = shapeRenderer;
        this.setWidth(1024);
        this.setHeight(768);
        this.setColor(color);
        this.setPosition(0,0);
    }

    public final void draw(SpriteBatch batch, float parentAlpha) {
        // The SpriteBatch must be ended before the ShapeRenderer draws and restarted afterwards,
        // since both cannot be active at once.
        batch.end();
        Gdx.gl.glEnable(GL20.GL_BLEND);
        // Copying the batch matrices gives the rectangle the same camera and parent transform as
        // other actors; blending lets the color's alpha show through.
        shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
        shapeRenderer.setTransformMatrix(batch.getTransformMatrix());
        shapeRenderer.translate(getX(), getY(), 0);
        shapeRenderer.setColor(getColor());
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.rect(0, 0, getWidth(), getHeight());
        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
        batch.begin();
    }

}
