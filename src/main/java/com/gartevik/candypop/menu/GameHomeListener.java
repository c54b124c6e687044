/*
 * Click handler on the game screen's home button: plays the click sound when sound is on, then has
 * GameStage save its score and open the menu.
 */
package com.gartevik.candypop.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candypop.CandyPopGame;

class GameHomeListener extends ClickListener {
    final GameStage stage;

    GameHomeListener(GameStage stage) {
        this.stage = stage;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        if (CandyPopGame.instance.isSoundOn()) {
            CandyPopGame.instance.assets.getSound("Click").play();
        }

        stage.saveScore();
    }
}
