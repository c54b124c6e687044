/*
 * Common stage for the screens: on construction it takes over input and catches the back key, and
 * keyDown routes the back key to each subclass's onBackPressed. onPause and onResume are empty
 * hooks that BaseScreen calls on pause and resume.
 */
package com.gartevik.candypop.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.gartevik.candypop.screens.BaseScreen;

public abstract class BaseStage extends Stage {
    public BaseScreen screen;

    public BaseStage(Viewport viewport, BaseScreen screen) {
        super(viewport);
        this.screen = screen;

        // Each new stage passes itself to Gdx.input.setInputProcessor.
        Gdx.input.setInputProcessor(this);
        Gdx.input.setCatchBackKey(true);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK) {
            onBackPressed();
        }

        return false;
    }

    protected abstract void onBackPressed();
}
