/*
 * Checks the menu stage: stored settings and best score, the ad calls on later starts, the back
 * key, the sound and music toggles, and the play button's exit animation. start builds a new
 * harness on the test's preferences folder on each call, so calling it twice models a relaunch and
 * rebinds menu to the new stage.
 */
package com.gartevik.candypop.menu;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.gartevik.candypop.CandyPopGame;
import com.gartevik.candypop.GameHarness;
import com.gartevik.candypop.screens.GameScreen;
import com.gartevik.candypop.screens.MenuScreen;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class MenuStageTest {
    @TempDir
    Path prefs;

    private GameHarness harness;
    private MenuStage menu;

    private CandyPopGame start() {
        harness = new GameHarness(prefs);
        CandyPopGame game = harness.start(480, 800);
        menu = (MenuStage) harness.stage();
        return game;
    }

    private ImageButton toggle(int index) {
        // Index 0 is the sound toggle and 1 the music toggle, in the order find meets them.
        return GameHarness.find(menu.root, ImageButton.class).get(index);
    }

    private void frames(int count) {
        // Stops early once the harness's current stage is no longer this menu.
        for (int i = 0; i < count && harness.stage() == menu; i++)
            menu.act(1 / 60f);
    }

    @Test
    void showsTheStoredSettingsAndBestScoreWithAdsAfterTheFirstRun() {
        CandyPopGame first = start();
        // The first run shows no ads.
        assertEquals(List.of(), harness.adCalls);
        first.saveMaxScore(12);
        first.toggleSound();

        start();
        assertEquals("Max Score: 12", GameHarness.find(menu.root, Label.class).get(0).getText().toString());
        // A checked toggle means that setting is off.
        assertTrue(toggle(0).isChecked());
        assertFalse(toggle(1).isChecked());
        assertEquals(1, menu.playButton.getActions().size);
        // A later start shows the banner and then refreshes it; opening the game hides it.
        assertEquals(Arrays.asList("ads.show[]", "ads.refresh[]"), harness.adCalls);

        harness.game.showScreen(GameScreen.gameScreenName);
        assertEquals("ads.hide[]", harness.adCalls.get(2));
    }

    @Test
    void backKeyQuits() {
        start();
        menu.keyDown(Input.Keys.BACK);
        assertTrue(harness.exited);
    }

    @Test
    void musicToggleStopsAndRestartsTheMusicAndClicks() {
        CandyPopGame game = start();
        harness.played.clear();

        harness.tap(toggle(1));
        assertFalse(game.isMusicOn());
        assertTrue(toggle(1).isChecked());
        // Turning music off stops it and clicks, since sound is still on.
        assertEquals(Arrays.asList("Music.stop[]", "Click.play[]"), harness.played);

        // With sound off, turning music on clicks nothing and restarts the music looped.
        game.toggleSound();
        harness.played.clear();
        harness.tap(toggle(1));
        assertTrue(game.isMusicOn());
        assertEquals(Arrays.asList("Music.setLooping[true]", "Music.play[]"), harness.played);
    }

    @Test
    void soundToggleClicksOnlyWhenTurnedOn() {
        CandyPopGame game = start();
        harness.played.clear();

        harness.tap(toggle(0));
        assertFalse(game.isSoundOn());
        // Turning sound off makes no click; turning it back on does.
        assertEquals(List.of(), harness.played);

        harness.tap(toggle(0));
        assertTrue(game.isSoundOn());
        assertEquals(List.of("Click.play[]"), harness.played);
    }

    @Test
    void playSlidesTheMenuAwayThenOpensTheGame() {
        CandyPopGame game = start();
        harness.tap(menu.playButton);
        // Touch is disabled on both root and content at once, so further taps reach nothing during
        // the slide.
        assertEquals(Touchable.disabled, menu.root.getTouchable());
        assertEquals(Touchable.disabled, menu.content.getTouchable());
        // The start sound plays at volume 0.5.
        assertTrue(harness.played.contains("Complete.play[0.5]"));

        // Frames of 1/60 s: the 0.7 s slide, then 0.2 s more, each step starting on the next frame.
        frames(43);
        assertEquals(menu.getHeight(), menu.content.getY());
        // 53 frames in, the menu is still current; by 58 the game screen is open and its music has
        // been set to volume 0.3.
        frames(10);
        assertTrue(game.getScreen() instanceof MenuScreen);
        frames(5);
        assertTrue(game.getScreen() instanceof GameScreen);
        assertEquals("Music.setVolume[0.3]", harness.played.get(harness.played.size() - 1));
    }
}
