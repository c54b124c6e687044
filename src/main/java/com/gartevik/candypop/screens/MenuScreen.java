/*
 * Menu screen that builds a new MenuStage each time it is shown, sets the music to full volume,
 * and shows and refreshes the ads except on the first run. On hide it disposes the stage and hides
 * the ads under the same first-run check.
 */
package com.gartevik.candypop.screens;

import com.ads.admob.Ads;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.gartevik.candypop.CandyPopGame;
import com.gartevik.candypop.core.Assets;
import com.gartevik.candypop.core.ScreenSize;
import com.gartevik.candypop.menu.MenuStage;

public class MenuScreen extends BaseScreen {
    public static String menuScreenName = "com.gartevik.knight.screen.MenuScreen";

    private final Ads ads;
    private final Assets assets;

    public MenuScreen(CandyPopGame app) {
        super(app);
        this.ads = app.ads;
        this.assets = app.assets;
    }

    @Override
    public void show() {
        super.show();

        stage = new MenuStage(new StretchViewport(ScreenSize.width, ScreenSize.height), this);
        assets.getMusic().setVolume(1.0f);

        if (!app.isFirstRun()) {
            ads.show();
            ads.refresh();
        }
    }

    @Override
    public void hide() {
        super.hide();
        stage.dispose();

        if (!app.isFirstRun()) {
            ads.hide();
        }
    }
}
