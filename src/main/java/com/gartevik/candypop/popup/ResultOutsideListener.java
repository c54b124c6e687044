/*
 * Click handler on the whole result dialog, which is sized to the stage: a click outside the
 * background image hides the dialog and asks for the game screen again, while clicks inside the
 * background do nothing here.
 */
package com.gartevik.candypop.popup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.gartevik.candypop.CandyPopGame;
import com.gartevik.candypop.screens.GameScreen;

class ResultOutsideListener extends ClickListener {
    final ResultDialog dialog;

    ResultOutsideListener(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        if(
            x < dialog.background.getX() || x > dialog.background.getX() + dialog.background.getWidth() ||
            y < dialog.background.getY() || y > dialog.background.getY() + dialog.background.getHeight()
        ) {
            dialog.hide();
            CandyPopGame.instance.showScreen(GameScreen.gameScreenName);
        }
    }
}
