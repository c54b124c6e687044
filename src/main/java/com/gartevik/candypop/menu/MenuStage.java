package com.gartevik.candypop.menu;

import com.badlogic.gdx.e.a.b.f;
import com.badlogic.gdx.e.a.b.g;
import com.badlogic.gdx.e.a.b.h;
import com.badlogic.gdx.e.a.b.i;
import com.badlogic.gdx.e.a.b.j;
import com.badlogic.gdx.e.a.e;
import com.gartevik.candypop.CandyPopGame;
import com.gartevik.candypop.core.Assets;
import com.gartevik.candypop.core.ScreenSize;

/**
 * Construct only after Assets.finishTextures has set the atlas, because every region and the font
 * below are fetched from Assets straight away.
 */
public class MenuStage extends BaseStage {
    CandyPopGame game;
    final Assets assets;

    private f background;
    e root;
    e content;
    private f roof;
    private final f logo;
    f playButton;
    private g soundButton;
    private g musicButton;
    private i scoreLabel;

    public MenuStage(com.badlogic.gdx.utils.c.c viewport, com.gartevik.candypop.screens.MenuScreen screen) {
        super(viewport, screen);
        this.game = screen.app;
        this.assets = game.soundManager;

        background = new f(assets.getRegion("bg"));
        b(background);

        root = new e();
        b(root);
        content = new e();
        content.c(g() * 0.5f);
        b(content);
        roof = new f(assets.getRegion("roof"));
        roof.c(g() - roof.m() - content.k());
        content.b(roof);
        logo = new f(assets.getRegion("logo"));
        logo.b((f() - logo.l()) * 0.5f);
        // Pixel offsets are multiplied by the ScreenSize scale factors so they keep their
        // proportion across the supported sizes. For example, 10 becomes about 16.7 at 800x1280.
        logo.c(roof.k() - logo.m() + 10 * ScreenSize.scaleX);
        content.b(logo);

        playButton = new f(assets.getRegion("playBtn"));
        playButton.b((f() - playButton.l()) * 0.5f);
        playButton.c((g() - playButton.m()) * 0.5f - 50 * ScreenSize.scaleX);
        playButton.a(new PlayClickListener(this));
        playButton.d(playButton.l() * 0.5f, playButton.m() * 0.5f);

        // Endless pulse of the play button around its centre
        playButton.a(com.badlogic.gdx.e.a.a.a.a(-1,
                com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.a.c(0.05f, 0.05f, 1.3f, com.badlogic.gdx.math.d.e),
                com.badlogic.gdx.e.a.a.a.b(1f, 1f, 1.3f, com.badlogic.gdx.math.d.e))));
        b(playButton);

        // The sound toggle has to be created first, because the music toggle's x is computed from
        // soundRight.
        soundButton = createToggle("soundOn", "", "soundOff", 10 * ScreenSize.scaleY, 10 * ScreenSize.scaleX);
        float soundRight = soundButton.j() + soundButton.l();
        // The music toggle sits 5 scaled units past soundRight, the sum of two of the sound
        // toggle's values.
        musicButton = createToggle("musicOn", "", "musicOff", 5 * ScreenSize.scaleX + soundRight, 10 * ScreenSize.scaleX);
        // Both toggles receive the negation of the game's on flag, so music being on passes false
        // here.
        musicButton.d(!game.isMusicOn());
        musicButton.a(new MusicToggleListener(this));

        soundButton.d(!game.isSoundOn());
        soundButton.a(new SoundToggleListener(this));

        j style = new j();
        style.a = assets.getFont("berlinsans");
        style.b = com.badlogic.gdx.graphics.b.b;
        // The text is built only once, so a new best score shows up only when this stage is
        // constructed again.
        scoreLabel = new i("Max Score: " + CandyPopGame.instance.getMaxScore(), style);

        scoreLabel.d(f());
        scoreLabel.c(1);
        scoreLabel.g(1.2f * ScreenSize.scaleY);
        scoreLabel.c(soundButton.k() + soundButton.m() + 90 * ScreenSize.scaleX);
        root.b(scoreLabel);
    }

    /**
     * Each toggle uses two atlas regions, onRegion and offRegion, and both names must exist in the
     * atlas.
     */
    private g createToggle(String onRegion, String normalRegion, String offRegion, float x, float y) {
        g on = new g(new h(null, null, null,
                new com.badlogic.gdx.e.a.c.j(assets.getRegion(onRegion)),
                null,
                new com.badlogic.gdx.e.a.c.j(assets.getRegion(offRegion))));
        on.b(x);
        on.c(y);
        root.b(on);
        return on;
    }

    @Override
    protected void onBackPressed() {
        com.badlogic.gdx.h.a.d();
    }
}
