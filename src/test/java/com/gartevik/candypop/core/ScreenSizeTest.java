/*
 * Checks how ScreenSize chooses among its art sizes for a window and derives its scale factors;
 * pick returns the choice as widthxheight.
 */
package com.gartevik.candypop.core;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ScreenSizeTest {
    private static String pick(int width, int height) {
        ScreenSize.updateSize(width, height);
        return ScreenSize.width + "x" + ScreenSize.height;
    }

    @Test
    void picksTheSizeWhoseWidthPlusHeightIsNearest() {
        assertEquals("800x1280", pick(720, 1280));
        // The scales divide the chosen size by the 480 by 800 design size: 800/480, and 1280/800 =
        // 1.6.
        assertEquals(800 / 480f, ScreenSize.scaleX);
        assertEquals(1.6f, ScreenSize.scaleY);
    }

    @Test
    void smallerSizesCostHalfAgainAndATieGoesToTheLaterSize() {
        // Sums 1590 and 1600: the smaller size costs 1.5 x 310 = 465 and 1.5 x 320 = 480, the larger 490 and 480.
        assertEquals("480x800", pick(590, 1000));
        assertEquals("800x1280", pick(600, 1000));
    }
}
