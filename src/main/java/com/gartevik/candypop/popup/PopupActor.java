/*
 * Base popup group: show and hide set both the public visible flag, which GameStage tests, and
 * touch input. The constructor calls buildUi, whose base version hides the popup, and act is
 * empty, so actions on the popup never run.
 */
package com.gartevik.candypop.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.gartevik.candypop.menu.BaseStage;

public class PopupActor extends Group {
    public boolean visible = false;

    protected BaseStage stage;

    public PopupActor(BaseStage stage) {
        this.stage = stage;
        buildUi();
    }

    public void buildUi() {
        // sub class should override it.
        hide();
    }

    public void show() {
        visible = true;
        setVisible(true);
        setTouchable(Touchable.enabled);
    }

    public void hide() {
        visible = false;
        setVisible(false);
        setTouchable(Touchable.disabled);
    }

    @Override
    public void  act(float delta) {
    }
}
