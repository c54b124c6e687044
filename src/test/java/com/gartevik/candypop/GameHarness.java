/*
 * Drives a full game without a window or GPU. start boots libGDX's headless backend, overwrites
 * its graphics, GL and audio globals with proxies, builds the game through
 * DesktopLauncher.createGame and renders until the first screen appears. Every later method acts
 * on whatever screen is current when it is called, reaching its stage through stage(), so tests
 * can keep using them across screen changes. Input reaches that stage as raw touch-down and
 * touch-up pairs, and the static helpers search actor trees and build the reflective proxies.
 */
package com.gartevik.candypop;

import com.ads.admob.Ads;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.gartevik.candypop.actors.Candy;
import com.gartevik.candypop.menu.BaseStage;
import com.gartevik.candypop.menu.GameStage;
import com.gartevik.candypop.screens.BaseScreen;
import com.gartevik.candypop.screens.GameScreen;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the game as DesktopLauncher builds it, on libGDX's headless backend with the real assets.
 * The test renders the frames itself; sounds and ad calls are recorded as "name.method[args]".
 */
public class GameHarness {
    /**
     * Each Sound or Music call, logged as file name, method and arguments, for example
     * Music.play[]; tests clear it to count only later sounds.
     */
    public final List<String> played = new ArrayList<>();
    /**
     * Each call on the game's Ads since start, such as ads.show[].
     */
    public final List<String> adCalls = new ArrayList<>();
    /**
     * Set by the backend's overridden exit, which stops nothing, so a test can see that the game
     * asked to quit.
     */
    public boolean exited;
    public CandyPopGame game;

    /**
     * The preferences folder relative to the user's home, ending in a slash.
     */
    private final String prefsDir;

    public GameHarness(Path prefsDir) {
        // Headless preferences live under the user's home, so the temporary folder is named from there.
        this.prefsDir = Paths.get(System.getProperty("user.home")).relativize(prefsDir) + "/";
    }

    /** Starts a game in a window of the given size and renders until its first screen opens. */
    public CandyPopGame start(final int width, final int height) {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate keeps the backend's own loop from calling render, so frames run only
        // when the test calls game.render or stage.act.
        config.updatesPerSecond = -1;
        config.preferencesDirectory = prefsDir;
        // The backend's listener is an empty adapter; the game is driven directly below.
        // Constructing the backend sets the Gdx globals, so the overrides that follow must come
        // after it.
        new HeadlessApplication(new ApplicationAdapter() {
        }, config) {
            @Override
            public void exit() {
                exited = true;
            }
        };
        Gdx.gl = Gdx.gl20 = proxy(GL20.class, (p, m, a) -> gl(m, a));
        // The reported size is fixed to the arguments, so the game picks its art and viewports for
        // that size, as StartTest does with 720 by 1280.
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }
        };
        // Every sound or music the game creates becomes a recorder of that method's return type,
        // named after its file, so a file named Music gives entries like Music.play[]; the first
        // argument is always read as the file handle.
        Gdx.audio = proxy(Audio.class, (p, m, a) -> recorder(m.getReturnType(), ((FileHandle) a[0]).nameWithoutExtension(), played));

        // A fixed seed keeps where candies appear the same from run to run.
        MathUtils.random.setSeed(1);
        game = DesktopLauncher.createGame();
        // Replaces the no-op Ads before create and the first frames, which on a later start
        // already show and refresh the banner.
        game.ads = recorder(Ads.class, "ads", adCalls);
        game.create();
        // The atlas, fonts and particles load on the asset manager's own thread meanwhile.
        for (long end = System.currentTimeMillis() + 20000; game.getScreen() == null && System.currentTimeMillis() < end; )
            game.render();
        return game;
    }

    /** Starts the game and opens a round directly, as the menu's Play button ends up doing. */
    public GameStage startRound() {
        start(480, 800);
        game.showScreen(GameScreen.gameScreenName);
        return (GameStage) stage();
    }

    public BaseStage stage() {
        // Throws ClassCastException if the current screen is not a BaseScreen.
        return ((BaseScreen) game.getScreen()).stage;
    }

    public void tap(Actor actor) {
        // Takes the actor's centre, for example (50, 25) locally for a 100 by 50 actor, in stage
        // coordinates and taps there as a swipe of zero length.
        Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        swipe(centre.x, centre.y, centre.x, centre.y);
    }

    /** Touches down and up on the current stage at two points in stage coordinates. */
    public void swipe(float fromX, float fromY, float toX, float toY) {
        Stage stage = stage();
        Vector2 down = stage.stageToScreenCoordinates(new Vector2(fromX, fromY));
        Vector2 up = stage.stageToScreenCoordinates(new Vector2(toX, toY));
        stage.touchDown((int) down.x, (int) down.y, 0, Input.Buttons.LEFT);
        stage.touchUp((int) up.x, (int) up.y, 0, Input.Buttons.LEFT);
    }

    /** Lets the next candy spawn on the game stage, then holds it still with its lower left corner at x, y. */
    public Candy stillCandy(float x, float y) {
        // One step of 0.18 s is enough for a candy to spawn on a fresh round, as GameStageTest
        // checks.
        stage().act(0.18f);
        List<Candy> candies = find(stage().getRoot(), Candy.class);
        // The last match in child order, which is the newest candy when candies are appended.
        Candy candy = candies.get(candies.size() - 1);
        // Zeroing all three speeds keeps later act calls from moving or turning it.
        candy.horizontalSpeed = candy.verticalSpeed = candy.spinSpeed = 0;
        candy.setPosition(x, y);
        return candy;
    }

    /** Every actor of the given type under the group, depth first. */
    public static <T extends Actor> List<T> find(Group group, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor))
                found.add(type.cast(actor));
            if (actor instanceof Group)
                found.addAll(find((Group) actor, type));
        }
        return found;
    }

    // Answers as a driver would where SpriteBatch and Texture need it: shaders compile and link,
    // with no active attributes or uniforms.
    private static Object gl(Method method, Object[] args) {
        switch (method.getName()) {
            case "glCreateShader":
            case "glCreateProgram":
            case "glGenTexture":
                // Non-zero handles, since zero is what GL treats as no object.
                return 1;
            case "glGetShaderiv":
            case "glGetProgramiv":
                // Any parameter other than the two counts, such as compile or link status, reads
                // 1, which counts as success; the case then falls through to the zero return.
                int name = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, name == GL20.GL_ACTIVE_ATTRIBUTES || name == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1);
        }
        return zero(method.getReturnType());
    }

    /**
     * Each call is logged as name.method followed by Arrays.toString of its arguments; Proxy
     * passes a null array for a method without arguments, which is written as [].
     */
    private static <T> T recorder(Class<T> type, String name, List<String> calls) {
        return proxy(type, (p, m, a) -> {
            calls.add(name + "." + m.getName() + Arrays.toString(a == null ? new Object[0] : a));
            return zero(m.getReturnType());
        });
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }

    /**
     * A proxy handler that returns null for a primitive return type makes the call throw
     * NullPointerException, so boolean, int, long and float get their zero; any other type gets
     * null.
     */
    private static Object zero(Class<?> type) {
        if (type == boolean.class)
            return false;
        if (type == int.class)
            return 0;
        if (type == long.class)
            return 0L;
        if (type == float.class)
            return 0f;
        return null;
    }
}
