package com.gartevik.candypop.menu;

class SoundToggleListener extends com.badlogic.gdx.e.a.c.d {

    final MenuStage screen;

    SoundToggleListener(MenuStage screen) {
        this.screen = screen;
    }

    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y) {
        super.b(event, x, y);

        // The setting is toggled before the check, so switching sound on plays the click and
        // switching it off stays silent.
        screen.game.toggleSound();

        if (screen.game.isSoundOn()) {
            screen.assets.getSound("Click").a();
        }
    }
}
