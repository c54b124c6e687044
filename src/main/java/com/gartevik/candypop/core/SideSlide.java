package com.gartevik.candypop.core;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.math.ac;
import com.gartevik.candypop.menu.BaseStage;

public class SideSlide {
    public float startX;
    public float y;
    public float endX;
    public float speed;
    private Side side;
    private BaseStage screen;

    public SideSlide(BaseStage screen, Side side){
        this.side = side;
        this.screen = screen;
    }

    /**
     * Fills startX, endX, y and speed for the actor's pass from the configured side. For a
     * 480-wide screen and a 100-wide actor, left runs from -100 to 480 and right from 580 to -100.
     */
    public void placeForEntry(b_2 actor){
        float width = actor.l();
        float height = actor.m();
        float screenWidth = screen.f();
        float screenHeight = screen.g();
        // A null side throws NullPointerException here.
        switch (side){

            case left:
                startX = -width;
                // The bounds run from one actor height below zero to one actor height above the
                // screen height.
                y = ac.a(-height, height + screenHeight);
                endX = screenWidth;
                speed = ac.a(-screenHeight*2, screenHeight*2);
                break;
            case right:
                startX = screenWidth+width;
                y = ac.a(-height, height + screenHeight);
                endX = -width;
                speed = ac.a(-screenHeight*2, screenHeight*2);
                break;
        }
    }
}
