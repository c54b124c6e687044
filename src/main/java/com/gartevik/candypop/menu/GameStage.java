package com.gartevik.candypop.menu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.gartevik.candypop.CandyPopGame;
import com.gartevik.candypop.actors.Candy;
import com.gartevik.candypop.actors.StarEffect;
import com.gartevik.candypop.popup.ResultDialog;
import com.gartevik.candypop.screens.GameScreen;
import com.gartevik.candypop.screens.MenuScreen;
import com.gartevik.candypop.core.Assets;
import com.gartevik.candypop.core.ScreenSize;
import com.gartevik.candypop.core.Side;
import com.gartevik.candypop.core.SideSlide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.TimeZone;

public class GameStage extends BaseStage {
    /**
     * Keys are candy type names; values tint the star effect when a candy of that type pops.
     */
    private static final HashMap colorByName = new ColorLookup();

    private Assets assets;

    private final CandyPopGame app;

    private Array candies;

    private Group gameGroup;
    private Group topBar;

    private Image overlay;
    private Image background;
    private Image homeButton;

    private Label scoreLabel;
    private Label timerLabel;

    private ResultDialog resultDialog;

    private int score;

    private float timeLeft;

    private SimpleDateFormat timeFormat;
    private Array colorNames;

    private StarEffect starEffect;

    private float speedScale = 1.0f;

    private float spawnTimer;

    private Vector2 touchDown;
    private Vector2 touchUp;

    private Array hitCandies;

    private boolean dragging;

    public GameStage(Viewport viewport, GameScreen screen) {
        super(viewport, screen);
        this.app = CandyPopGame.instance;
        this.candies = new Array();

        initState();
        buildLayout();

        // start transparent so the fade-in below is visible
        h().u().x = 0.0f;

        // fade in the stage
        a(Actions.b(0.2f));

        touchDown = new Vector2();
        touchUp = new Vector2();
        hitCandies = new Array();

        dragging = false;
    }

    private void initState() {
        timeLeft = 60.0f;

        this.assets = CandyPopGame.instance.soundManager;

        score = 0;

        colorNames = new Array();
        // Iteration order of the HashMap keys is not fixed, so nothing may depend on the order of
        // colorNames.
        for (String colorName : (Set<String>) colorByName.keySet()) {
            colorNames.a(colorName);
        }
    }

    private void buildLayout() {
        background = new Image(assets.getRegion("bg"));
        b(background);

        gameGroup = new Group();
        b(gameGroup);

        topBar = new Group();

        homeButton = new Image(assets.getRegion("homeBtn"));

        topBar.d(f());
        topBar.e(homeButton.m());
        topBar.c(g() - topBar.m() - ScreenSize.scaleX * 10.0f);

        gameGroup.b(topBar);

        homeButton.b(topBar.l() - homeButton.l() - ScreenSize.scaleX * 10.0f);
        homeButton.a(new GameHomeListener(this));

        Label.LabelStyle myLabelStyle = new Label.LabelStyle();
        myLabelStyle.a = assets.getFont("berlinsansShadow");
        myLabelStyle.b = Color.b;

        scoreLabel = new Label("" + score, myLabelStyle);
        scoreLabel.c(1);
        scoreLabel.g(0.8f * ScreenSize.scaleY);
        scoreLabel.d(f());
        scoreLabel.c(homeButton.k() + (homeButton.m() - scoreLabel.m()) * 0.5f);

        topBar.b(scoreLabel);

        timeFormat = new SimpleDateFormat("mm:ss");
        // the remaining time is a duration, not a local clock time
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Label.LabelStyle myTimerLabelStyle = new Label.LabelStyle();
        myTimerLabelStyle.a = assets.getFont("berlinsans");
        myTimerLabelStyle.b = Color.b;

        timerLabel = new Label("" + timeLeft, myTimerLabelStyle);
        timerLabel.g(1.0f * ScreenSize.scaleY);
        timerLabel.b(ScreenSize.scaleY * 10.0f);
        timerLabel.c(homeButton.k() + (homeButton.m() - timerLabel.m()) * 0.5f + 22.0f * ScreenSize.scaleX);

        topBar.b(timerLabel);

        // Must come before the ResultDialog is built: its constructor calls hide, which calls
        // setOverlayVisible and needs overlay.
        createOverlay();

        resultDialog = new ResultDialog(this);
        b(resultDialog);

        topBar.b(homeButton);

        starEffect = new StarEffect(assets.getParticle("stars"));
        b(starEffect);
    }

    private void spawnCandy() {
        Candy newCandy = (Candy) Pools.b(Candy.class);
        colorNames.e();
        // The first entry after e() is the new candy's type; it must be a ColorLookup key, or the
        // colour lookup on pop yields null.
        newCandy.setup((String) colorNames.a(0));

        SideSlide slides = new SideSlide(this, Side.random());
        slides.placeForEntry(newCandy);

        newCandy.b(slides.startX);
        newCandy.c(slides.y);

        newCandy.randomize();
        candies.a(newCandy);

        gameGroup.a(topBar, newCandy);
    }

    public void saveScore() {
        CandyPopGame.instance.saveMaxScore(score);
        CandyPopGame.instance.showScreen(MenuScreen.menuScreenName);
    }

    public int getScore() {
        return score;
    }

    private void createOverlay() {
        // One-pixel texture; the overlay takes its size from the stage.
        Pixmap overlayPixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        overlayPixmap.a(Color.c);
        overlayPixmap.a(0, 0, 1, 1);
        Texture overlayTexture = new Texture(overlayPixmap, Pixmap.Format.RGBA8888, false);

        overlay = new Image(overlayTexture);
        overlay.e(f(), g());
        overlay.u().x = 0.5f;
        overlay.a(false);
        overlay.a(Touchable.disabled);

        gameGroup.b(overlay);
    }

    public void setOverlayVisible(boolean visible) {
        overlay.a(visible);
        // Touchable follows the flag, so a hidden overlay never catches touches.
        overlay.a(visible ? Touchable.enabled : Touchable.disabled);
    }

    @Override
    public void  a(float delta) {
        super.a(delta);

        // While the result dialog is visible, no candy spawns or moves and the timer stands still.
        if (!resultDialog.visible) {
            spawnTimer += delta;

            if (spawnTimer >= 0.18f) {
                // Reset to zero rather than reduced by 0.18, so at most one candy spawns per
                // frame. Example: at 60 frames a second, 11 frames reach 0.183, so a candy spawns
                // about every 0.183 seconds.
                spawnTimer = 0.0f;
                spawnCandy();
            }

            for (Candy candy : (Iterable<Candy>) candies) {
                if (candy == null) {
                    candies.c(candy, true);
                } else {
                    // Movement is scaled by both the candy's own speedScale and the stage's
                    // speedScale; both stay at 1.0 in this code.
                    candy.c(candy.k() + candy.verticalSpeed * delta * candy.speedScale * speedScale);
                    candy.b(candy.j() + candy.horizontalSpeed * delta * candy.speedScale * speedScale);
                    candy.f(candy.t() + candy.spinSpeed * speedScale * delta * 100.0f);

                    // A candy is dropped once it passes a scaled 40 margin at the top or a margin
                    // of its l() plus a scaled 20 on either side.
                    if (
                        candy.k() > g() + 40.0f * ScreenSize.scaleX ||
                        candy.j() + candy.l() + ScreenSize.scaleY * 20.0f < 0 ||
                        candy.j() - candy.l() - ScreenSize.scaleY * 20.0f > f()
                    ) {
                        candies.c(candy, true);
                        Pools.a(candy);
                    }
                }
            }

            timeLeft -= delta;

            if (timeLeft <= 0.0f) {
                // The timer is reset before the dialog opens, so the next round starts from 60.
                timeLeft = 60.0f;

                for (Candy candy : (Iterable<Candy>) candies) {
                    Pools.a(candy);
                }
                // Every candy has already gone back to Pools, so the list is emptied rather than
                // filtered.
                candies.d();

                scoreLabel.a("" + score);

                resultDialog.show();
            } else {
                // The cast applies before the multiply. Example: 59.7 becomes 59, then 59000 ms,
                // shown as "00:59".
                timerLabel.a(timeFormat.format(new Date((int) timeLeft * 1000)));
            }
        }
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        touchDown.d = screenX;
        touchDown.e = screenY;

        // touchDown is kept from the press and paired with touchUp on release; the segment between
        // the two points is what gets tested.
        touchDown = a(touchDown);

        return super.a(screenX, screenY, pointer, button);
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        touchUp.d = screenX;
        touchUp.e = screenY;

        touchUp = a(touchUp);

        dragging = false;

        for (Candy candy : (Iterable<Candy>) candies) {
            Vector2 candyBounds = candy.getBounds();

            // Uses the squared radius from getRadiusSquared against the segment from touchDown to
            // touchUp.
            boolean hit = Intersector.a(touchDown, touchUp, candy.getBounds(), candy.getRadiusSquared());

            Pools.a(candyBounds);

            // Hits are gathered first and popped after the loop, so candies is not changed while
            // it is being iterated.
            if (hit) {
                hitCandies.a(candy);
            }
        }

        if (hitCandies.b > 0) {
            // One pop sound per release, however many candies were hit.
            playPopSound();
        }

        for (Candy candy : (Iterable<Candy>) hitCandies) {
            // Each popped candy adds one point and restarts the star effect at that candy's
            // centre.
            score++;

            starEffect.a((Color) colorByName.get(candy.v()));
            starEffect.a(candy.j() + candy.l() * 0.5f, candy.k() + candy.m() * 0.5f);
            starEffect.restart();

            candies.c(candy, true);
            candy.pop();
        }

        scoreLabel.a(score + "");

        hitCandies.d();

        return super.b(screenX, screenY, pointer, button);
    }

    @Override
    protected void onBackPressed() {
        app.showScreen(MenuScreen.menuScreenName);
    }

    private void playPopSound() {
        if (app.isSoundOn()) {
            // Pitch is picked between 0.9 and 1.1, and one of two pop sounds is chosen, so
            // repeated pops differ.
            float pitch = MathUtils.a(0.9f, 1.1f);
            String soundName = MathUtils.a() ? "CandyPopSoft" : "CandyPopHard";

            assets.getSound(soundName).a(1.0f, pitch, 0.0f);
        }
    }
}
