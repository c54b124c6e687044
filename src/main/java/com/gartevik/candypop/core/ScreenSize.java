/*
 * Picks one of three supported sizes for the display and derives scale factors relative to the
 * first size, which is the design size. Until updateSize runs, width and height equal the design
 * size and both scales are 1.
 */
package com.gartevik.candypop.core;

import com.badlogic.gdx.Gdx;

public class ScreenSize {
    public static final int[][] SIZES = {{480, 800}, {800, 1280}, {1200, 1920}};
    public static int designWidth = SIZES[0][0];
    public static int designHeight = SIZES[0][1];
    public static int width = designWidth;
    public static int height = designHeight;
    public static float scaleY = 1;
    public static float scaleX = 1;

    public static final void updateFromDisplay() {
        updateSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    // Picks the supported size closest to the screen; sizes smaller than the screen are penalised
    public static final void updateSize(int screenW, int screenH) {
        int bestSizeIndex = 0;
        float bestCost = 0f;
        for (int i = 0; i < SIZES.length; i++) {
            int[] size = SIZES[i];
            // The cost is how far the size's width plus height is from the screen's; sizes smaller
            // than the screen cost 1.5 times as much. For a 720x1280 screen (sum 2000), the costs
            // are 1080, 80 and 1120, so 800x1280 is chosen.
            float cost = size[0] + size[1] - (screenW + screenH);
            cost = (cost < 0 ? 1.5f : 1f) * Math.abs(cost);
            if (i == 0)
                bestCost = cost;
            // Because the test is >=, a later size wins a tie.
            if (bestCost >= cost) {
                bestSizeIndex = i;
                bestCost = cost;

                width = SIZES[bestSizeIndex][0];
                height = SIZES[bestSizeIndex][1];

                // For 800x1280 this gives scaleX 1.667 and scaleY 1.6.
                scaleX = width / (float) designWidth;
                scaleY = height / (float) designHeight;
            }
        }
    }
}
