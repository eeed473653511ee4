package com.talrilio.weather.animation.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.talrilio.weather.animation.viewport.Viewport;
import com.talrilio.weather.animation.viewport.ViewportDrawable;

/**
 * The veil over the animation while the details sheet is up: a black layer over the whole fit
 * area whose alpha VisibilityAccessor tweens between 0 and maxVisibility().
 */
public class EffectRenderer {

    private static final float MAX_VISIBILITY = 0.5f;

    private Texture texture;
    private boolean visible = false;
    private float alpha = 0f;

    public void create() {
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(Color.WHITE);
        pixmap.fill();
        texture = new Texture(pixmap);
        pixmap.dispose();
    }

    /** The veil has no motion of its own; the tween changes it. */
    public void update() {
    }

    public void draw(Batch batch, ViewportDrawable camera) {
        Viewport viewport = camera.getViewport();
        float width = viewport.getScreenFitWidth();
        float height = viewport.getScreenFitHeight();
        Color previous = batch.getColor().cpy();
        batch.setColor(0f, 0f, 0f, alpha);
        batch.draw(texture, -width / 2f, -height / 2f, width, height);
        batch.setColor(previous);
    }

    public void dispose() {
        if (texture != null) {
            texture.dispose();
            texture = null;
        }
    }

    public float maxVisibility() {
        return MAX_VISIBILITY;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
