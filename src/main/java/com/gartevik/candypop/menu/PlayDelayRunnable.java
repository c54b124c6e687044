package com.gartevik.candypop.menu;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Waits 0.2 seconds after the menu groups have slid away and then starts the game, about 0.9
 * seconds after the click.
 */
class PlayDelayRunnable implements Runnable {
    final PlayClickListener listener;

    PlayDelayRunnable(PlayClickListener playClickListener) {
        this.listener = playClickListener;
    }

    @Override
    public void run() {
        // The delay action is added to the stage itself, not to an actor that has moved or faded.
        listener.menu.addAction(Actions.sequence(Actions.delay(0.2f),
                Actions.run(new StartGameRunnable(this))));
    }
}
