package com.gartevik.candypop.menu;

class PlayDelayRunnable implements Runnable {
    final PlayClickListener listener;

    PlayDelayRunnable(PlayClickListener playClickListener) {
        this.listener = playClickListener;
    }

    @Override
    public void run() {
        // This is queued on the stage itself, with the 0.2 second step placed before
        // StartGameRunnable.
        listener.menu.a(com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.a.a(0.2f),
                com.badlogic.gdx.e.a.a.a.a(new StartGameRunnable(this))));
    }
}
