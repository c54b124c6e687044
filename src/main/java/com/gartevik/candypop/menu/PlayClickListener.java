package com.gartevik.candypop.menu;

import com.badlogic.gdx.e.a.l;

class PlayClickListener extends com.badlogic.gdx.e.a.c.d {
    final MenuStage menu;

    PlayClickListener(MenuStage menuStage) {
        this.menu = menuStage;
    }

    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y) {
        super.b(event, x, y);

        // All three are switched to disabled before any animation is queued.
        menu.playButton.a(l.disabled);
        menu.content.a(l.disabled);
        menu.root.a(l.disabled);

        // The sound plays only when the sound setting is on, and is played with 0.5.
        if (menu.game.isSoundOn()) {
            menu.assets.getSound("Complete").a(0.5f);
        }

        // Slide the menu panels off screen, then continue with the game start
        menu.playButton.a(com.badlogic.gdx.e.a.a.a.a(0.6f, com.badlogic.gdx.math.d.e));
        menu.content.a(com.badlogic.gdx.e.a.a.a.a(menu.content.j(), menu.g(), 0.7f, com.badlogic.gdx.math.d.d));
        // Only root's sequence carries the follow-up runnable, so the game start waits for root's
        // 0.7 second move.
        menu.root.a(com.badlogic.gdx.e.a.a.a.a(
                com.badlogic.gdx.e.a.a.a.a(menu.root.j(), -menu.g() * 0.5f, 0.7f, com.badlogic.gdx.math.d.d),
                com.badlogic.gdx.e.a.a.a.a(new PlayDelayRunnable(this))));
    }
}
