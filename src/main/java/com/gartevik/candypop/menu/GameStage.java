/*
 * One timed round: every 0.18 seconds a pooled candy enters through SideSlide, and each frame act
 * moves, spins and culls candies and counts down a minute. At zero the remaining candies are freed
 * and ResultDialog shows, and its visible flag halts spawning, movement and the clock. A swipe
 * pops every candy its line crosses, for one point each. A candy in candies is also in gameGroup
 * until it is freed or popped.
 */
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
import com.badlogic.gdx.utils.Align;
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
import java.util.TimeZone;

public class GameStage extends BaseStage {
    /**
     * Shared by every GameStage; its keys are the only candy types spawned and the tint source
     * when one pops.
     */
    private static final HashMap<String, Color> colorByName = new ColorLookup();

    private Assets assets;

    private final CandyPopGame app;

    /**
     * Candies still in play; a popped candy leaves it at once while its animation runs, so it is
     * neither moved nor hit again.
     */
    private Array<Candy> candies;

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
    private Array<String> colorNames;

    private StarEffect starEffect;

    private float speedScale = 1.0f;

    private float spawnTimer;

    private Vector2 touchDown;
    private Vector2 touchUp;

    /**
     * Filled while scanning candies and emptied at the end of touchUp, so hit candies leave
     * candies after the scan, not during it.
     */
    private Array<Candy> hitCandies;

    private boolean dragging;

    public GameStage(Viewport viewport, GameScreen screen) {
        super(viewport, screen);
        this.app = CandyPopGame.instance;
        this.candies = new Array<>();

        // initState runs first because buildLayout reads assets, score and timeLeft.
        initState();
        buildLayout();

        // start transparent so the fade-in below is visible
        getRoot().getColor().a = 0.0f;

        // fade in the stage
        addAction(Actions.fadeIn(0.2f));

        touchDown = new Vector2();
        touchUp = new Vector2();
        hitCandies = new Array<>();

        dragging = false;
    }

    private void initState() {
        timeLeft = 60.0f;

        this.assets = CandyPopGame.instance.assets;

        score = 0;

        colorNames = new Array<>();
        // Copied into an Array so spawnCandy can shuffle it and take the first name.
        for (String colorName : colorByName.keySet()) {
            colorNames.add(colorName);
        }
    }

    private void buildLayout() {
        background = new Image(assets.getRegion("bg"));
        addActor(background);

        gameGroup = new Group();
        addActor(gameGroup);

        topBar = new Group();

        homeButton = new Image(assets.getRegion("homeBtn"));

        topBar.setWidth(getWidth());
        topBar.setHeight(homeButton.getHeight());
        topBar.setY(getHeight() - topBar.getHeight() - ScreenSize.scaleX * 10.0f);

        gameGroup.addActor(topBar);

        homeButton.setX(topBar.getWidth() - homeButton.getWidth() - ScreenSize.scaleX * 10.0f);
        homeButton.addListener(new GameHomeListener(this));

        Label.LabelStyle myLabelStyle = new Label.LabelStyle();
        myLabelStyle.font = assets.getFont("berlinsansShadow");
        myLabelStyle.fontColor = Color.WHITE;

        scoreLabel = new Label("" + score, myLabelStyle);
        scoreLabel.setAlignment(Align.center);
        scoreLabel.setFontScale(0.8f * ScreenSize.scaleY);
        scoreLabel.setWidth(getWidth());
        scoreLabel.setY(homeButton.getY() + (homeButton.getHeight() - scoreLabel.getHeight()) * 0.5f);

        topBar.addActor(scoreLabel);

        timeFormat = new SimpleDateFormat("mm:ss");
        // the remaining time is a duration, not a local clock time
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Label.LabelStyle myTimerLabelStyle = new Label.LabelStyle();
        myTimerLabelStyle.font = assets.getFont("berlinsans");
        myTimerLabelStyle.fontColor = Color.WHITE;

        timerLabel = new Label("" + timeLeft, myTimerLabelStyle);
        timerLabel.setFontScale(1.0f * ScreenSize.scaleY);
        timerLabel.setX(ScreenSize.scaleY * 10.0f);
        timerLabel.setY(homeButton.getY() + (homeButton.getHeight() - timerLabel.getHeight()) * 0.5f + 22.0f * ScreenSize.scaleX);

        topBar.addActor(timerLabel);

        // Added to gameGroup after topBar, so when shown it darkens and, being touchable then,
        // blocks the candies and top bar; resultDialog, added to the stage later, stays above it.
        createOverlay();

        resultDialog = new ResultDialog(this);
        addActor(resultDialog);

        topBar.addActor(homeButton);

        // Added last, so the burst draws above everything, the dialog included.
        starEffect = new StarEffect(assets.getParticle("stars"));
        addActor(starEffect);
    }

    private void spawnCandy() {
        Candy newCandy = Pools.obtain(Candy.class);
        colorNames.shuffle();
        // The first entry after shuffle() is the new candy's type; it must be a ColorLookup key, or the
        // colour lookup on pop yields null.
        newCandy.setup(colorNames.get(0));

        SideSlide slide = new SideSlide(this, Side.random());
        slide.placeForEntry(newCandy);

        newCandy.setX(slide.startX);
        newCandy.setY(slide.y);

        // Must follow setX, because randomize reads getX to choose the sideways direction.
        newCandy.randomize();
        candies.add(newCandy);

        // Inserted before topBar so candies draw under the bar and under the overlay that follows
        // it.
        gameGroup.addActorBefore(topBar, newCandy);
    }

    /**
     * Home-button path: hands the score to saveMaxScore, then opens the menu.
     */
    public void saveScore() {
        CandyPopGame.instance.saveMaxScore(score);
        CandyPopGame.instance.showScreen(MenuScreen.menuScreenName);
    }

    public int getScore() {
        return score;
    }

    private void createOverlay() {
        // A 1x1 black texture, stretched to the stage size and drawn at half alpha.
        Pixmap overlayPixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        overlayPixmap.setColor(Color.BLACK);
        overlayPixmap.fillRectangle(0, 0, 1, 1);
        Texture overlayTexture = new Texture(overlayPixmap, Pixmap.Format.RGBA8888, false);

        overlay = new Image(overlayTexture);
        overlay.setSize(getWidth(), getHeight());
        overlay.getColor().a = 0.5f;
        overlay.setVisible(false);
        overlay.setTouchable(Touchable.disabled);

        gameGroup.addActor(overlay);
    }

    /**
     * Touchable only while visible, so the hidden overlay never swallows swipes or clicks.
     */
    public void setOverlayVisible(boolean visible) {
        overlay.setVisible(visible);
        overlay.setTouchable(visible ? Touchable.enabled : Touchable.disabled);
    }

    @Override
    public void  act(float delta) {
        super.act(delta);

        // Spawning, movement and the clock all stop while the dialog shows.
        if (!resultDialog.visible) {
            spawnTimer += delta;

            // The timer resets to 0 rather than subtracting 0.18, so leftover time is lost: a 0.2
            // second frame spawns one candy and drops 0.02.
            if (spawnTimer >= 0.18f) {
                spawnTimer = 0.0f;
                spawnCandy();
            }

            // Backwards, so a removal shifts only the candies already moved this frame.
            for (int i = candies.size - 1; i >= 0; i--) {
                Candy candy = candies.get(i);
                if (candy == null) {
                    candies.removeValue(candy, true);
                } else {
                    // Each axis advances by speed times delta times both scales: 100 units per
                    // second at a delta of 0.016 moves 1.6 units.
                    candy.setY(candy.getY() + candy.verticalSpeed * delta * candy.speedScale * speedScale);
                    candy.setX(candy.getX() + candy.horizontalSpeed * delta * candy.speedScale * speedScale);
                    candy.setRotation(candy.getRotation() + candy.spinSpeed * speedScale * delta * 100.0f);

                    // A candy is dropped once it passes a scaled 40 margin at the top or a margin
                    // of its getWidth() plus a scaled 20 on either side.
                    if (
                        candy.getY() > getHeight() + 40.0f * ScreenSize.scaleX ||
                        candy.getX() + candy.getWidth() + ScreenSize.scaleY * 20.0f < 0 ||
                        candy.getX() - candy.getWidth() - ScreenSize.scaleY * 20.0f > getWidth()
                    ) {
                        candies.removeValue(candy, true);
                        Pools.free(candy);
                    }
                }
            }

            timeLeft -= delta;

            if (timeLeft <= 0.0f) {
                // Reset to 60 so that, if the dialog is later hidden and this stage keeps acting,
                // the next round gets a full minute.
                timeLeft = 60.0f;

                for (Candy candy : candies) {
                    Pools.free(candy);
                }
                candies.clear();

                scoreLabel.setText("" + score);

                resultDialog.show();
            } else {
                // The cast binds to timeLeft before the multiply, so 59.7 becomes 59 and then
                // 59000 ms, shown as 00:59.
                timerLabel.setText(timeFormat.format(new Date((int) timeLeft * 1000)));
            }
        }
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        touchDown.x = screenX;
        touchDown.y = screenY;

        touchDown = screenToStageCoordinates(touchDown);

        return super.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        touchUp.x = screenX;
        touchUp.y = screenY;

        touchUp = screenToStageCoordinates(touchUp);

        dragging = false;

        for (Candy candy : candies) {
            Vector2 candyCenter = candy.getCenter();

            // A candy is hit when the segment from touchDown to touchUp crosses the circle of
            // radiusSquared around its centre.
            boolean hit = Intersector.intersectSegmentCircle(touchDown, touchUp, candy.getCenter(), candy.getRadiusSquared());

            Pools.free(candyCenter);

            if (hit) {
                hitCandies.add(candy);
            }
        }

        // One pop sound per swipe, however many candies it hits.
        if (hitCandies.size > 0) {
            playPopSound();
        }

        for (Candy candy : hitCandies) {
            score++;

            // The single StarEffect is recoloured, moved and restarted for each hit, so a swipe
            // through several candies shows one burst, at the last of them.
            starEffect.setColor(colorByName.get(candy.getName()));
            starEffect.setPosition(candy.getX() + candy.getWidth() * 0.5f, candy.getY() + candy.getHeight() * 0.5f);
            starEffect.restart();

            // Removed from candies before pop, so it stops moving and cannot be hit while it
            // animates; CandyRecycler frees it afterwards.
            candies.removeValue(candy, true);
            candy.pop();
        }

        scoreLabel.setText(score + "");

        hitCandies.clear();

        return super.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    protected void onBackPressed() {
        // Unlike the home button, leaves without calling saveScore.
        app.showScreen(MenuScreen.menuScreenName);
    }

    private void playPopSound() {
        if (app.isSoundOn()) {
            float pitch = MathUtils.random(0.9f, 1.1f);
            String soundName = MathUtils.randomBoolean() ? "CandyPopSoft" : "CandyPopHard";

            assets.getSound(soundName).play(1.0f, pitch, 0.0f);
        }
    }
}
