package com.gartevik.candypop.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MusicToggleListener extends ClickListener {

    final MenuStage screen;

    MusicToggleListener(MenuStage screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        screen.game.toggleMusic();

        // The click depends on the sound setting, not the music setting, so turning sound off
        // silences this toggle too.
        if (screen.game.isSoundOn()) {
            screen.assets.getSound("Click").play();
        }

    }
}
