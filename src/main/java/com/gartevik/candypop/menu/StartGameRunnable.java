/*
 * Last step of the play sequence: it follows the chain of references back to the game and shows
 * the screen registered under GameScreen.gameScreenName.
 */
package com.gartevik.candypop.menu;

import com.gartevik.candypop.screens.GameScreen;

class StartGameRunnable implements Runnable {
    final PlayDelayRunnable parent;

    StartGameRunnable(PlayDelayRunnable playDelayRunnable) {
        this.parent = playDelayRunnable;
    }

    @Override
    public void run() {
        parent.listener.menu.game.showScreen(GameScreen.gameScreenName);
    }
}
