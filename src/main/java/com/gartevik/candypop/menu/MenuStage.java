/*
 * Builds the main menu: a background, a root group holding the sound and music toggles and the
 * best score, a content group holding the roof and logo, and a pulsing play button. The package's
 * listeners work directly on the package-private fields game, assets, root, content and
 * playButton. On play, those groups slide out in opposite directions. Every offset is scaled by
 * ScreenSize, so the layout follows the chosen resolution.
 */
package com.gartevik.candypop.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.gartevik.candypop.CandyPopGame;
import com.gartevik.candypop.core.Assets;
import com.gartevik.candypop.core.ScreenSize;
import com.gartevik.candypop.screens.MenuScreen;

/**
 * Construct only after Assets.updateLoading has set the atlas, because every region and the font
 * below are fetched from Assets straight away.
 */
public class MenuStage extends BaseStage {
    CandyPopGame game;
    final Assets assets;

    private Image background;
    Group root;
    Group content;
    private Image roof;
    private final Image logo;
    Image playButton;
    private ImageButton soundButton;
    private ImageButton musicButton;
    private Label scoreLabel;

    public MenuStage(Viewport viewport, MenuScreen screen) {
        super(viewport, screen);
        this.game = screen.app;
        this.assets = game.assets;

        background = new Image(assets.getRegion("bg"));
        addActor(background);

        root = new Group();
        addActor(root);
        content = new Group();
        // The content group starts at half the stage height; PlayClickListener later moves it up
        // to the full height to slide it off the top.
        content.setY(getHeight() * 0.5f);
        addActor(content);
        roof = new Image(assets.getRegion("roof"));
        // The roof's y is relative to content, so subtracting content's y puts its top edge at the
        // top of the stage. With a stage height of 800 and a roof height of 100, content sits at
        // 400 and the roof at 300, which spans 700 to 800 on screen.
        roof.setY(getHeight() - roof.getHeight() - content.getY());
        content.addActor(roof);
        logo = new Image(assets.getRegion("logo"));
        logo.setX((getWidth() - logo.getWidth()) * 0.5f);
        // The logo overlaps the bottom of the roof by 10 design pixels after scaling.
        logo.setY(roof.getY() - logo.getHeight() + 10 * ScreenSize.scaleX);
        content.addActor(logo);

        playButton = new Image(assets.getRegion("playBtn"));
        playButton.setX((getWidth() - playButton.getWidth()) * 0.5f);
        // The play button sits 50 scaled pixels below the centre of the stage.
        playButton.setY((getHeight() - playButton.getHeight()) * 0.5f - 50 * ScreenSize.scaleX);
        playButton.addListener(new PlayClickListener(this));
        // Setting the origin at the centre lets the pulse below scale the button evenly around its
        // middle.
        playButton.setOrigin(playButton.getWidth() * 0.5f, playButton.getHeight() * 0.5f);

        // Endless pulse of the play button around its centre
        playButton.addAction(Actions.repeat(RepeatAction.FOREVER,
                Actions.sequence(Actions.scaleBy(0.05f, 0.05f, 1.3f, Interpolation.pow2Out),
                Actions.scaleTo(1f, 1f, 1.3f, Interpolation.pow2Out))));
        addActor(playButton);

        soundButton = createToggle("soundOn", "", "soundOff", 10 * ScreenSize.scaleY, 10 * ScreenSize.scaleX);
        float soundRight = soundButton.getX() + soundButton.getWidth();
        // The music toggle is placed 5 scaled pixels to the right of the sound toggle's right
        // edge, on the same row.
        musicButton = createToggle("musicOn", "", "musicOff", 5 * ScreenSize.scaleX + soundRight, 10 * ScreenSize.scaleX);
        // A checked toggle shows the off image, so the checked state is the inverse of the current
        // setting.
        musicButton.setChecked(!game.isMusicOn());
        musicButton.addListener(new MusicToggleListener(this));

        soundButton.setChecked(!game.isSoundOn());
        soundButton.addListener(new SoundToggleListener(this));

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = assets.getFont("berlinsans");
        style.fontColor = Color.WHITE;
        // The score text is read once at construction and is not refreshed while the stage stays
        // open.
        scoreLabel = new Label("Max Score: " + CandyPopGame.instance.getMaxScore(), style);

        scoreLabel.setWidth(getWidth());
        scoreLabel.setAlignment(Align.center);
        scoreLabel.setFontScale(1.2f * ScreenSize.scaleY);
        // The label spans the full stage width and sits 90 scaled pixels above the toggles.
        scoreLabel.setY(soundButton.getY() + soundButton.getHeight() + 90 * ScreenSize.scaleX);
        root.addActor(scoreLabel);
    }

    private ImageButton createToggle(String onRegion, String normalRegion, String offRegion, float x, float y) {
        // In this style, onRegion is the image shown normally and offRegion the image shown when
        // checked. The button is added to root, so it slides away together with the score label.
        ImageButton toggle = new ImageButton(new ImageButton.ImageButtonStyle(null, null, null,
                new TextureRegionDrawable(assets.getRegion(onRegion)),
                null,
                new TextureRegionDrawable(assets.getRegion(offRegion))));
        toggle.setX(x);
        toggle.setY(y);
        root.addActor(toggle);
        return toggle;
    }

    @Override
    protected void onBackPressed() {
        // Pressing back on the main menu closes the application.
        Gdx.app.exit();
    }
}
