/*
 * Computes a random path across the stage for an actor that enters from one side and leaves past
 * the other. The caller reads the public fields once placeForEntry has filled them in.
 */
package com.gartevik.candypop.core;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.gartevik.candypop.menu.BaseStage;

public class SideSlide {
    public float startX;
    public float y;
    public float endX;
    public float speed;
    private Side side;
    private BaseStage stage;

    public SideSlide(BaseStage stage, Side side){
        this.side = side;
        this.stage = stage;
    }

    public void placeForEntry(Actor actor){
        float width = actor.getWidth();
        float height = actor.getHeight();
        float screenWidth = stage.getWidth();
        float screenHeight = stage.getHeight();
        switch (side){

            // The actor starts just beyond the left edge and ends at the right edge.
            case left:
                startX = -width;
                // y can be up to one actor height above or below the stage, so the actor may enter
                // partly or fully off screen.
                y = MathUtils.random(-height, height + screenHeight);
                endX = screenWidth;
                // Speed falls anywhere from minus to plus twice the stage height, so it may be
                // negative.
                speed = MathUtils.random(-screenHeight*2, screenHeight*2);
                break;
            case right:
                // The actor starts one full width beyond the right edge and ends just beyond the
                // left edge.
                startX = screenWidth+width;
                y = MathUtils.random(-height, height + screenHeight);
                endX = -width;
                speed = MathUtils.random(-screenHeight*2, screenHeight*2);
                break;
        }
    }
}
