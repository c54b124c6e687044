/*
 * Shared screen that clears to a fixed colour, then acts and draws its stage each frame unless
 * paused. Subclasses must assign stage before render, pause or resume runs, since these use it
 * without a check. pause and resume flip the flag and forward to the stage's hooks.
 */
package com.gartevik.candypop.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.gartevik.candypop.CandyPopGame;
import com.gartevik.candypop.menu.BaseStage;

public class BaseScreen implements Screen {
    public BaseStage stage;
    public boolean paused = false;
    public CandyPopGame app;

    public BaseScreen(CandyPopGame app) {
        this.app = app;
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void render(float delta) {
        if (!paused) {
            Gdx.gl.glClearColor(0.5294118f, 0.09803922f, 0.3529412f, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            stage.act(Gdx.graphics.getDeltaTime());
            stage.draw();
        }
    }

    @Override
    public void pause() {
        paused = true;
        stage.onPause();
    }

    @Override
    public void resume() {
        paused = false;
        stage.onResume();
    }
}
