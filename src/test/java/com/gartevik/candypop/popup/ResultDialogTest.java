/*
 * Checks the dialog shown when a round's time is up, after one candy was popped so the score is 1.
 * Its home button saves that score and opens the menu; a point outside its background panel starts
 * a new round without saving, while points on or inside the panel leave it open.
 */
package com.gartevik.candypop.popup;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candypop.CandyPopGame;
import com.gartevik.candypop.GameHarness;
import com.gartevik.candypop.menu.GameStage;
import com.gartevik.candypop.screens.MenuScreen;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class ResultDialogTest {
    @TempDir
    Path prefs;

    private GameHarness harness;
    private CandyPopGame game;
    private GameStage stage;
    private ResultDialog dialog;

    @BeforeEach
    void playRoundWithOnePop() {
        harness = new GameHarness(prefs);
        stage = harness.startRound();
        game = harness.game;
        harness.stillCandy(100, 400);
        harness.swipe(0, 435, 480, 435);
        stage.act(59.5f);
        stage.act(0.5f);
        dialog = GameHarness.find(stage.getRoot(), ResultDialog.class).get(0);
        assertTrue(dialog.visible);
    }

    @Test
    void homeSavesTheBestScoreAndOpensTheMenu() {
        // The home button is the dialog's last child.
        harness.tap(dialog.getChildren().peek());
        assertTrue(game.getScreen() instanceof MenuScreen);
        assertEquals(1, game.getMaxScore());
    }

    @Test
    void aTapOutsideThePanelStartsANewRound() {
        // A tap at (240, 100) on the 480 by 800 stage falls outside the panel.
        harness.swipe(240, 100, 240, 100);
        GameStage next = (GameStage) harness.stage();
        assertNotSame(stage, next);
        assertFalse(dialog.visible);
        assertEquals(0, next.getScore());
        // 1.5 s into the new round the timer reads 00:58, so the round restarted from 60 s.
        next.act(1.5f);
        assertTrue(GameHarness.find(next.getRoot(), Label.class).stream().anyMatch(label -> label.getText().toString().equals("00:58")));
        assertEquals(0, game.getMaxScore());
    }

    @Test
    void onlyAPointOutsideThePanelEndsTheDialog() {
        // The dialog's first listener decides from the click position alone, so it is called
        // directly with no event.
        ClickListener outside = (ClickListener) dialog.getListeners().first();
        Actor panel = dialog.background;
        // The centre and both corners count as inside, so the panel's edges are inclusive.
        outside.clicked(null, panel.getX() + panel.getWidth() / 2, panel.getY() + panel.getHeight() / 2);
        outside.clicked(null, panel.getX(), panel.getY());
        outside.clicked(null, panel.getRight(), panel.getTop());
        assertTrue(dialog.visible);
        assertSame(stage, harness.stage());

        // One unit past the right edge is outside.
        outside.clicked(null, panel.getRight() + 1, panel.getTop());
        assertFalse(dialog.visible);
        assertNotSame(stage, harness.stage());
    }
}
