/*
 * Switches sound effects when its toggle is clicked.
 */
package com.gartevik.candypop.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SoundToggleListener extends ClickListener {

    final MenuStage menu;

    SoundToggleListener(MenuStage menu) {
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        menu.game.toggleSound();

        // The setting is checked after the switch, so turning sound on plays a click and turning
        // it off stays silent.
        if (menu.game.isSoundOn()) {
            menu.assets.getSound("Click").play();
        }
    }
}
