/*
 * Click handler on the result dialog's home button: plays the click sound when sound is on, then
 * calls saveScore on the dialog's stage, which it casts to GameStage and so requires to be one.
 */
package com.gartevik.candypop.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candypop.CandyPopGame;
import com.gartevik.candypop.menu.GameStage;

class ResultHomeListener extends ClickListener {
    final ResultDialog dialog;

    ResultHomeListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        if (CandyPopGame.instance.isSoundOn()) {
            CandyPopGame.instance.assets.getSound("Click").play();
        }

        ((GameStage) dialog.stage).saveScore();
    }
}
