/*
 * Checks the game's start-up through GameHarness: which art resolution loads, that the menu opens
 * once with looping music, that settings and the best score persist, and that pause and resume
 * reach the stage. Each test gets a fresh temporary preferences folder; the second test starts two
 * harnesses on the same folder to model a relaunch.
 */
package com.gartevik.candypop;

import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.gartevik.candypop.menu.BaseStage;
import com.gartevik.candypop.screens.BaseScreen;
import com.gartevik.candypop.screens.MenuScreen;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class StartTest {
    @TempDir
    Path prefs;

    @Test
    void loadsTheNearestArtThenOpensTheMenuOnceWithMusic() {
        GameHarness harness = new GameHarness(prefs);
        CandyPopGame game = harness.start(720, 1280);

        // A 720 by 1280 window loads the 800x1280 art set.
        assertEquals("800x1280", game.assets.resolution);
        assertTrue(game.getScreen() instanceof MenuScreen);
        Object menu = harness.stage();
        // One more frame must not rebuild the menu stage.
        game.render();
        assertSame(menu, harness.stage());
        assertEquals(1, harness.played.stream().filter("Music.play[]"::equals).count());
        assertTrue(harness.played.contains("Music.setLooping[true]"));
        // The first run is reported for the whole session even though the stored flag is already
        // false.
        assertTrue(game.isFirstRun());
        assertFalse(game.prefs.getBoolean("is_first_run", true));
    }

    @Test
    void settingsAndTheBestScoreLastAcrossStarts() {
        GameHarness first = new GameHarness(prefs);
        // Sound and music are turned off and 7 is saved, all before the second start reads the
        // same folder.
        first.start(480, 800).toggleSound();
        first.game.toggleMusic();
        first.game.saveMaxScore(7);

        GameHarness second = new GameHarness(prefs);
        CandyPopGame game = second.start(480, 800);
        assertFalse(game.isSoundOn());
        assertFalse(game.isMusicOn());
        assertFalse(game.isFirstRun());
        // With music off the menu starts no music.
        assertFalse(second.played.contains("Music.play[]"));
        assertEquals(7, game.getMaxScore());
        // A lower score leaves the stored best of 7.
        game.saveMaxScore(3);
        assertEquals(7, game.getMaxScore());
    }

    @Test
    void pauseAndResumeReachTheStageUnderTheirOwnNames() {
        CandyPopGame game = new GameHarness(prefs).start(480, 800);
        BaseScreen screen = (BaseScreen) game.getScreen();
        List<String> calls = new ArrayList<>();
        // A replacement stage records which hook each lifecycle call reaches.
        screen.stage = new BaseStage(new ScreenViewport(), screen) {
            @Override
            public void onPause() {
                calls.add("pause");
            }

            @Override
            public void onResume() {
                calls.add("resume");
            }

            @Override
            protected void onBackPressed() {
            }
        };

        // Pausing also marks the screen as paused.
        game.pause();
        assertTrue(screen.paused);
        game.resume();
        assertEquals(List.of("pause", "resume"), calls);
    }
}
