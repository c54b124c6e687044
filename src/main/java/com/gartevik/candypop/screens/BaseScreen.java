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
    public void a() {
    }

    @Override
    public void d() {
    }

    @Override
    public void a(int width, int height) {
    }

    @Override
    public void a(float delta) {
        // Nothing is cleared or drawn while paused is true.
        if (!paused) {
            Gdx.g.glClearColor(0.5294118f, 0.09803922f, 0.3529412f, 1);
            Gdx.g.glClear(GL20.GL_COLOR_BUFFER_BIT);
            stage.a(Gdx.b.c());
            stage.a();
        }
    }

    @Override
    public void b() {
        paused = true;
        stage.onResume();
    }

    @Override
    public void c() {
        paused = false;
        stage.onPause();
    }
}
