/*
 * A candy actor: a shadow image under a candy image whose speeds and spin GameStage applies each
 * frame. setup picks the texture and hit radius, randomize picks the motion, and pop plays a burst
 * and then returns the object to the pool, whose reset empties it for the next setup.
 */
package com.gartevik.candypop.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.gartevik.candypop.CandyPopGame;
import com.gartevik.candypop.core.Assets;
import com.gartevik.candypop.core.ScreenSize;

/**
 * Pool.Poolable instance that GameStage takes with Pools.obtain(Candy.class) and hands back through
 * Pools.free, so one object serves many spawns.
 */
public class Candy extends Group implements Pool.Poolable {
    private final CandyPopGame app;
    private final Assets assets;

    private String candyType;

    /**
     * GameStage adds these, per second, to y, x and rotation, and multiplies spinSpeed there by
     * 100.
     */
    public float horizontalSpeed;
    public float verticalSpeed;
    public float spinSpeed;
    public float speedScale;

    private float radiusSquared;

    private Actor image;
    private Actor shadowImage;

    public Candy() {
        this.app = CandyPopGame.instance;
        this.assets = app.assets;
    }

    /**
     * Each call adds two new images, so a reused candy relies on reset having removed the old
     * ones.
     */
    public void setup(String candyType) {
        this.candyType = candyType;

        image = new Image(assets.getRegion(candyType));
        shadowImage = new Image(assets.getRegion(candyType + "Shadow"));

        image.setOrigin(image.getWidth() * 0.5f, image.getHeight() * 0.5f);
        shadowImage.setOrigin(shadowImage.getWidth() * 0.5f, shadowImage.getHeight() * 0.5f);

        shadowImage.setX(ScreenSize.scaleY * 10f);
        shadowImage.setY(ScreenSize.scaleX * -50f);

        addActor(shadowImage);
        addActor(image);

        setWidth(image.getWidth());
        setHeight(image.getHeight());

        // Half the larger side, squared: an 80 by 60 image gives 40, stored as 1600.
        radiusSquared = Math.max(0.5f * image.getHeight(), 0.5f * image.getWidth());
        radiusSquared *= radiusSquared;
    }

    public void randomize() {
        // For getX() of -10 this gives 20, and for 330 it gives 110; the second bound passed below is
        // always 80 more.
        float mappedAngle = ((180.0f * (getX() + 10.0f) / 340.0f) + 120.0f - 80f) / 2.0f;
        float angle = MathUtils.random(mappedAngle, 80.0f + mappedAngle);

        speedScale = 1.0f;
        verticalSpeed = MathUtils.random(40.0f, 130.0f) * ScreenSize.scaleX;
        // Near an x of -10 the angle spans 20 to 100 degrees, so the cosine is mostly positive and
        // the candy drifts right; near 330 it spans 110 to 190 and the candy drifts left.
        horizontalSpeed = MathUtils.cos(angle * MathUtils.degreesToRadians) * 200.0f * ScreenSize.scaleY;
        spinSpeed = MathUtils.random(0.1f, 0.4f);
    }

    @Override
    public float getRotation() {
        return image.getRotation();
    }

    /**
     * Turns only the two images, so the group's own bounds stay unrotated.
     */
    @Override
    public void setRotation(float degrees){
        image.setRotation(degrees);
        shadowImage.setRotation(degrees);
    }

    @Override
    public String getName() {
        return candyType;
    }

    /**
     * Pools.free calls this: it drops the images and detaches the candy from its parent.
     */
    @Override
    public void reset() {
        clear();
        remove();
    }

    public void pop() {
        shadowImage.remove();
        image.addAction(Actions.sequence(
            Actions.parallel(
                Actions.scaleTo(1.5f, 1.5f, 0.3f, Interpolation.exp5Out),
                Actions.fadeOut(0.3f, Interpolation.exp5Out)
            ),
            Actions.run(new CandyRecycler(this))
        ));
    }

    public float getRadiusSquared() {
        return radiusSquared;
    }

    /**
     * Returns a pooled vector holding the image centre in stage coordinates; the caller frees it.
     */
    public Vector2 getCenter() {
        Vector2 center = Pools.obtain(Vector2.class);
        center.x = image.getOriginX();
        center.y = image.getOriginY();
        return image.localToStageCoordinates(center);
    }
}
