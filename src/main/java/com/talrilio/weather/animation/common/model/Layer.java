/*
 * Describes one drawable layer of a weather animation as Gson loads it from JSON: an image with
 * position, size, rotation, opacity and an anchor, plus optional animation and effect blocks that
 * are null when their keys are absent. Callers read the values through the getters, and getOriginX
 * and getOriginY turn an unset origin into the centre of the layer's size. clone builds a copy
 * through the full constructor, then copies the origin fields, which that constructor does not
 * take.
 */
package com.talrilio.weather.animation.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Layer implements Serializable {
    /**
     * -1 marks an origin that was not given; getOriginX and getOriginY resolve it to the centre.
     */
    @SerializedName("origin-x")
    private double originX = -1;
    @SerializedName("origin-y")
    private double originY = -1;
    @SerializedName("rotation")
    private double rotation = 0;
    /**
     * Opacity defaults to 1 and rotation to 0 when their keys are missing, because Gson keeps the
     * initializers set by the no-argument constructor.
     */
    @SerializedName("opacity")
    private double opacity = 1;
    @SerializedName("repeating")
    private boolean repeating = false;
    /**
     * Defaults to Anchor.NONE rather than null, but the constructor and setAnchor can still store
     * null.
     */
    @SerializedName("anchor")
    private Anchor anchor = Anchor.NONE;

    @SerializedName("fade-animation")
    private FadeAnimation fadeAnimation = null;
    @SerializedName("rotation-animation")
    private RotationAnimation rotationAnimation = null;
    /**
     * The JSON key is the singular "moving-animation" although the field holds a list; it stays
     * null when the key is absent.
     */
    @SerializedName("moving-animation")
    private ArrayList<MovingAnimation> movingAnimations = null;
    @SerializedName("drop-spawn-animation")
    private DropSpawnAnimation dropSpawnAnimation = null;
    @SerializedName("horizontal-spawn-animation")
    private HorizontalSpawnAnimation horizontalSpawnAnimation = null;
    @SerializedName("particle-effect")
    private ParticleEffect particleEffect = null;


    /**
     * These fields have no initializer, so a missing key leaves name and image null and the
     * numbers at 0.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("x")
    private double x;
    @SerializedName("y")
    private double y;
    @SerializedName("width")
    private double width;
    @SerializedName("height")
    private double height;

    public Layer() {
    }

    /**
     * Takes no origin arguments, so a layer built here keeps originX and originY at -1 and reports
     * its centre until setOriginX or setOriginY is called.
     */
    public Layer(String name, String image, double x, double y, double width, double height, double rotation,
                 double opacity, boolean repeating, Anchor anchor,
                 FadeAnimation fadeAnimation, RotationAnimation rotationAnimation,
                 ArrayList<MovingAnimation> movingAnimations, DropSpawnAnimation dropSpawnAnimation,
                 HorizontalSpawnAnimation horizontalSpawnAnimation, ParticleEffect particleEffect) {
        this.name = name;
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.opacity = opacity;
        this.repeating = repeating;
        this.anchor = anchor;
        this.fadeAnimation = fadeAnimation;
        this.rotationAnimation = rotationAnimation;
        this.movingAnimations = movingAnimations;
        this.dropSpawnAnimation = dropSpawnAnimation;
        this.horizontalSpawnAnimation = horizontalSpawnAnimation;
        this.particleEffect = particleEffect;
    }

    /**
     * Shallow copy: the nested animation objects, the particle effect and the moving-animation
     * list are shared with the original, so a change made through either layer shows in both.
     */
    @Override
    public Layer clone() {
        Layer layer = new Layer(name, image, x, y, width, height, rotation, opacity, repeating, anchor,
                fadeAnimation, rotationAnimation, movingAnimations, dropSpawnAnimation,
                horizontalSpawnAnimation, particleEffect);
        // Copied separately because the constructor has no origin parameters; without these lines,
        // a clone of a layer with a set origin would fall back to its centre.
        layer.originX = originX;
        layer.originY = originY;
        return layer;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public DropSpawnAnimation getDropSpawnAnimation() {
        return dropSpawnAnimation;
    }

    public FadeAnimation getFadeAnimation() {
        return fadeAnimation;
    }

    public double getHeight() {
        return height;
    }

    public HorizontalSpawnAnimation getHorizontalSpawnAnimation() {
        return horizontalSpawnAnimation;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<MovingAnimation> getMovingAnimations() {
        return movingAnimations;
    }

    public String getName() {
        return name;
    }

    public double getOpacity() {
        return opacity;
    }

    /**
     * Resolves the -1 marker to half the width: width 200 with no origin gives 100, while a stored
     * origin of 30 is returned as 30. Because -1 is the marker, an origin of exactly -1 cannot be
     * kept.
     */
    public double getOriginX() {
        return originX == -1? width/2 : originX;
    }

    /**
     * Same rule on the vertical axis, using half the height.
     */
    public double getOriginY() {
        return originY == -1? height/2 : originY;
    }

    public ParticleEffect getParticleEffect() {
        return particleEffect;
    }

    public double getRotation() {
        return rotation;
    }

    public RotationAnimation getRotationAnimation() {
        return rotationAnimation;
    }

    public double getWidth() {
        return width;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public boolean isRepeating() {
        return repeating;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    public void setDropSpawnAnimation(DropSpawnAnimation dropSpawnAnimation) {
        this.dropSpawnAnimation = dropSpawnAnimation;
    }

    public void setFadeAnimation(FadeAnimation fadeAnimation) {
        this.fadeAnimation = fadeAnimation;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setHorizontalSpawnAnimation(HorizontalSpawnAnimation horizontalSpawnAnimation) {
        this.horizontalSpawnAnimation = horizontalSpawnAnimation;
    }

    public void setMovingAnimations(ArrayList<MovingAnimation> movingAnimations) {
        this.movingAnimations = movingAnimations;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    /**
     * Passing -1 clears the origin, so getOriginX goes back to half the width.
     */
    public void setOriginX(double originX) {
        this.originX = originX;
    }

    public void setOriginY(double originY) {
        this.originY = originY;
    }

    public void setParticleEffect(ParticleEffect particleEffect) {
        this.particleEffect = particleEffect;
    }

    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    public void setRotation(double rotation) {
        this.rotation = rotation;
    }

    public void setRotationAnimation(RotationAnimation rotationAnimation) {
        this.rotationAnimation = rotationAnimation;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }



    @Override
    public String toString() {
        // Lists the basic fields plus the fade and rotation animations; origin, anchor, repeating
        // and the other blocks are left out.
        return "Layer{" +
                "name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", rotation=" + rotation +
                ", opacity=" + opacity +
                ", fadeAnimation=" + fadeAnimation +
                ", rotationAnimation=" + rotationAnimation +
                '}';
    }
}
