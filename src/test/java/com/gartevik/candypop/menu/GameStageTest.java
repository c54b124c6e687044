/*
 * Plays a round's stage under GameHarness: candy spawning and flight, the timer, popping by swipe
 * with its sound and star effect, time up, and leaving to the menu. Each test starts a fresh round
 * with the seeded random and an empty sound log, and uses stillCandy to park candies at known
 * spots so a swipe along y = 435 crosses them.
 */
package com.gartevik.candypop.menu;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.gartevik.candypop.CandyPopGame;
import com.gartevik.candypop.GameHarness;
import com.gartevik.candypop.actors.Candy;
import com.gartevik.candypop.actors.StarEffect;
import com.gartevik.candypop.popup.ResultDialog;
import com.gartevik.candypop.screens.MenuScreen;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class GameStageTest {
    @TempDir
    Path prefs;

    private GameHarness harness;
    private CandyPopGame game;
    private GameStage stage;

    @BeforeEach
    void startRound() {
        harness = new GameHarness(prefs);
        stage = harness.startRound();
        game = harness.game;
        harness.played.clear();
    }

    private List<Candy> candies() {
        return GameHarness.find(stage.getRoot(), Candy.class);
    }

    private Label label(String pattern) {
        // The first label whose whole text matches the pattern; get fails if none does.
        return GameHarness.find(stage.getRoot(), Label.class).stream()
                .filter(label -> label.getText().toString().matches(pattern)).findFirst().get();
    }

    @Test
    void candiesFlyInFromTheSidesAndTheTimerCountsDown() {
        stage.act(0.18f);
        assertEquals(1, candies().size());
        Candy candy = candies().get(0);
        float x = candy.getX(), y = candy.getY(), rotation = candy.getRotation();
        // It has flown for one frame from its start just off one side.
        boolean fromLeft = x < 0;
        assertTrue(fromLeft || x > stage.getWidth());

        // In 0.1 s more the candy climbs, spins forward and moves away from the side it came from.
        stage.act(0.1f);
        assertTrue(candy.getY() > y);
        assertTrue(candy.getRotation() > rotation);
        assertEquals(fromLeft, candy.getX() > x);
        // After 0.28 s the timer shows 00:59, so the 59.72 seconds left are rounded down.
        assertEquals("00:59", label("\\d\\d:\\d\\d").getText().toString());

        // A candy 100 above the top is removed on the next step.
        candy.setY(stage.getHeight() + 100);
        stage.act(0.01f);
        assertNull(candy.getParent());
    }

    @Test
    void aSwipePopsEveryCandyItCrossesWithOneSound() {
        Candy first = harness.stillCandy(100, 400);
        Candy second = harness.stillCandy(300, 400);

        // The line at y = 435 from x 0 to 480 crosses the candies parked at x 100 and 300 with y
        // 400.
        harness.swipe(0, 435, 480, 435);
        assertEquals(2, stage.getScore());
        assertEquals("2", label("\\d+").getText().toString());
        // Two pops give one sound entry, played with volume 1.0, a pitch from 0.9 to 1.1 and pan
        // 0.0; the regular expression takes out the pitch.
        assertEquals(1, harness.played.size());
        float pitch = Float.parseFloat(harness.played.get(0).replaceAll(".*\\[1.0, (.*), 0.0]", "$1"));
        assertTrue(pitch >= 0.9f && pitch <= 1.1f);

        StarEffect stars = GameHarness.find(stage.getRoot(), StarEffect.class).get(0);
        // The stars sit at x 335, 35 right of the second candy's x, on the swipe line.
        assertEquals(335, stars.getX());
        assertEquals(435, stars.getY());
        Color colour = (Color) new ColorLookup().get(second.getName());
        // The star particle's first emitter is tinted with the second candy's colour, looked up by
        // the candy's name.
        float[] tint = game.assets.getParticle("stars").getEmitters().first().getTint().getColors();
        assertArrayEquals(new float[]{colour.r, colour.g, colour.b}, tint);

        // 0.15 s into the pop the candy's image has grown and faded; after 0.3 s and one more step
        // the candy is gone.
        stage.act(0.15f);
        Image image = GameHarness.find(first, Image.class).get(0);
        assertTrue(image.getScaleX() > 1 && image.getColor().a < 1);
        assertEquals(1, first.getChildren().size);
        stage.act(0.15f);
        stage.act(0.01f);
        assertNull(first.getParent());
    }

    @Test
    void aSwipeThatStopsShortOfACandyPopsNothing() {
        harness.stillCandy(100, 400);
        // A swipe ending at x 60 stops before the candy at x 100.
        harness.swipe(0, 435, 60, 435);
        assertEquals(0, stage.getScore());
        assertEquals(List.of(), harness.played);
    }

    @Test
    void timeUpClearsTheCandiesAndShowsTheResultUntilDismissed() {
        harness.stillCandy(100, 400);
        harness.swipe(0, 435, 480, 435);
        // The two steps bring the round to exactly 60 s.
        stage.act(59.5f);
        stage.act(0.5f);

        ResultDialog dialog = GameHarness.find(stage.getRoot(), ResultDialog.class).get(0);
        assertTrue(dialog.visible && dialog.isVisible());
        assertTrue(GameHarness.find(dialog, Label.class).stream().anyMatch(label -> label.getText().toString().equals("Time is up!")));
        // The dialog's third label holds the score of one pop.
        assertEquals("1", GameHarness.find(dialog, Label.class).get(2).getText().toString());
        assertEquals(List.of(), candies());

        // No candies spawn while the dialog is up.
        stage.act(1f);
        assertEquals(List.of(), candies());
    }

    @Test
    void homeSavesTheBestScoreAndOpensTheMenu() {
        harness.stillCandy(100, 400);
        harness.swipe(0, 435, 480, 435);
        // The home button is the image whose first listener is a GameHomeListener.
        Image home = GameHarness.find(stage.getRoot(), Image.class).stream()
                .filter(image -> image.getListeners().size > 0 && image.getListeners().first() instanceof GameHomeListener).findFirst().get();
        harness.tap(home);
        assertTrue(game.getScreen() instanceof MenuScreen);
        assertEquals(1, game.getMaxScore());
        assertTrue(harness.played.contains("Click.play[]"));
    }

    @Test
    void backKeyOpensTheMenuWithoutSaving() {
        harness.stillCandy(100, 400);
        harness.swipe(0, 435, 480, 435);
        // The back key leaves the round without saving the score of 1.
        stage.keyDown(Input.Keys.BACK);
        assertTrue(game.getScreen() instanceof MenuScreen);
        assertEquals(0, game.getMaxScore());
    }
}
