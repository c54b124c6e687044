package com.gartevik.candypop.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SoundToggleListener extends ClickListener {

    final MenuStage screen;

    SoundToggleListener(MenuStage screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // The setting is toggled before the check, so switching sound on plays the click and
        // switching it off stays silent.
        screen.game.toggleSound();

        if (screen.game.isSoundOn()) {
            screen.assets.getSound("Click").play();
        }
    }
}
