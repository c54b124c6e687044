/*
 * Checks where SideSlide places an actor before it enters from the left or right of a 480 by 800
 * stage.
 */
package com.gartevik.candypop.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.gartevik.candypop.GameHarness;
import com.gartevik.candypop.menu.BaseStage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class SideSlideTest {
    @Test
    void eachSideStartsJustOffItsEdgeAndEndsOffTheOther(@TempDir Path prefs) {
        GameHarness harness = new GameHarness(prefs);
        harness.start(480, 800);
        BaseStage stage = harness.stage();
        Actor actor = new Actor();
        actor.setSize(100, 50);
        SideSlide left = new SideSlide(stage, Side.left);
        SideSlide right = new SideSlide(stage, Side.right);

        // Height and speed are random, so placement is repeated 100 times to test their bounds.
        for (int i = 0; i < 100; i++) {
            left.placeForEntry(actor);
            right.placeForEntry(actor);
            // For a 100-wide actor the left slide runs from -100, one width off the left edge, to
            // 480; the right one runs from 480 + 100 = 580 to -100.
            assertEquals(-100, left.startX);
            assertEquals(480, left.endX);
            assertEquals(580, right.startX);
            assertEquals(-100, right.endX);
            for (SideSlide slide : new SideSlide[]{left, right}) {
                assertTrue(slide.y >= -50 && slide.y <= 850);
                assertTrue(slide.speed >= -1600 && slide.speed <= 1600);
            }
        }
    }
}
