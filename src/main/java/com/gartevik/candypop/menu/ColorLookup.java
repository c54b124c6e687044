package com.gartevik.candypop.menu;

import com.badlogic.gdx.graphics.Color;

import java.util.HashMap;

/**
 * Keys must match the candy type names, because GameStage uses them both to pick a candy type and
 * to look up its star colour.
 */
final class ColorLookup extends HashMap {
    ColorLookup() {
        this.put("blue", Color.f);
        this.put("brown", Color.d);
        this.put("green", Color.e);
        this.put("orange", Color.k);
        this.put("pink", Color.j);
        this.put("red", Color.b);
    }
}
