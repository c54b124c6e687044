/*
 * Switches the music setting when its toggle is clicked, then plays a click sound.
 */
package com.gartevik.candypop.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class MusicToggleListener extends ClickListener {

    final MenuStage menu;

    MusicToggleListener(MenuStage menu) {
        this.menu = menu;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        menu.game.toggleMusic();

        // The click depends on the sound-effects setting, not the music one, so turning music off
        // still clicks when sound is on.
        if (menu.game.isSoundOn()) {
            menu.assets.getSound("Click").play();
        }

    }
}
