package com.gartevik.candypop.menu;

class MusicToggleListener extends com.badlogic.gdx.e.a.c.d {

    final MenuStage screen;

    MusicToggleListener(MenuStage screen) {
        this.screen = screen;
    }

    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y) {
        super.b(event, x, y);

        screen.game.toggleMusic();

        // The click depends on the sound setting, not the music setting, so turning sound off
        // silences this toggle too.
        if (screen.game.isSoundOn()) {
            screen.assets.getSound("Click").a();
        }

    }
}
