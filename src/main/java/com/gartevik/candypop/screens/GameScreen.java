package com.gartevik.candypop.screens;

import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.gartevik.candypop.CandyPopGame;
import com.gartevik.candypop.core.Assets;
import com.gartevik.candypop.core.ScreenSize;
import com.gartevik.candypop.menu.GameStage;

public class GameScreen extends BaseScreen {
    public static String gameScreenName = "com.gartevik.knight.screen.GameScreen";

    private final Assets assets;

    public GameScreen(CandyPopGame app) {
        super(app);
        this.assets = app.assets;
    }

    @Override
    public void show() {
        super.show();

        // Each show() call builds a new GameStage, so re-entering this screen restarts the timer at
        // 60 and the score at 0.
        stage = new GameStage(new StretchViewport(ScreenSize.width, ScreenSize.height), this);
        // The game screen passes 0.3 to the music; the menu screen passes 1.0.
        assets.getMusic().setVolume(0.3f);
    }

    @Override
    public void hide() {
        super.hide();
        stage.dispose();
    }
}
