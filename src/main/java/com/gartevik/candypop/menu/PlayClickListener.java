/*
 * Starts the game from the play button: it locks input, fades the button and slides both menu
 * groups away. When the root group's slide ends, it hands over to PlayDelayRunnable.
 */
package com.gartevik.candypop.menu;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PlayClickListener extends ClickListener {
    final MenuStage menu;

    PlayClickListener(MenuStage menuStage) {
        this.menu = menuStage;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // Touch is disabled on the button and both groups so that taps during the exit animation
        // cannot start the game again or change a toggle.
        menu.playButton.setTouchable(Touchable.disabled);
        menu.content.setTouchable(Touchable.disabled);
        menu.root.setTouchable(Touchable.disabled);

        if (menu.game.isSoundOn()) {
            menu.assets.getSound("Complete").play(0.5f);
        }

        // Slide the menu panels off screen, then continue with the game start
        menu.playButton.addAction(Actions.fadeOut(0.6f, Interpolation.pow2Out));
        // Content rises until its y equals the stage height, which takes it off the top, while
        // root drops by half the stage height.
        menu.content.addAction(Actions.moveTo(menu.content.getX(), menu.getHeight(), 0.7f, Interpolation.pow2In));
        // The root group's action decides when the next step runs: the 0.7 second move finishes
        // first, then the runnable fires.
        menu.root.addAction(Actions.sequence(
                Actions.moveTo(menu.root.getX(), -menu.getHeight() * 0.5f, 0.7f, Interpolation.pow2In),
                Actions.run(new PlayDelayRunnable(this))));
    }
}
