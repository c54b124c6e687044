/*
 * Maps each candy type name to its star-burst tint; GameStage spawns candies only from these keys.
 */
package com.gartevik.candypop.menu;

import com.badlogic.gdx.graphics.Color;

import java.util.HashMap;

final class ColorLookup extends HashMap<String, Color> {
    ColorLookup() {
        this.put("blue", Color.BLUE);
        this.put("brown", Color.RED);
        this.put("green", Color.GREEN);
        this.put("orange", Color.ORANGE);
        this.put("pink", Color.PINK);
        this.put("red", Color.RED);
    }
}
