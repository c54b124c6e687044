/*
 * End-of-round popup laid over the full stage: a centred background, a title, a score caption, the
 * score value and a home button. GameStage calls show when the timer runs out, which fills in the
 * score and shows the dark overlay, and hide clears the overlay again. Its stage must be a
 * GameStage, since show and hide cast to it.
 */
package com.gartevik.candypop.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.gartevik.candypop.CandyPopGame;
import com.gartevik.candypop.core.ScreenSize;
import com.gartevik.candypop.menu.GameStage;

public class ResultDialog extends PopupActor {
    private Label titleLabel;
    private Label scoreLabel;

    private Label scoreValueLabel;

    Image background;

    private Image homeButton;

    public ResultDialog(GameStage stage) {
        super(stage);
    }

    @Override
    public void buildUi() {
        // The base version hides the dialog first, so it stays invisible until GameStage calls
        // show.
        super.buildUi();

        background = new Image(CandyPopGame.instance.assets.getRegion("scoreBg"));

        background.setX((stage.getWidth() - background.getWidth()) * 0.5f);
        background.setY((stage.getHeight() - background.getHeight()) * 0.5f);

        addActor(background);

        Label.LabelStyle myLabelStyle = new Label.LabelStyle();
        myLabelStyle.font = CandyPopGame.instance.assets.getFont("berlinsans");
        myLabelStyle.font.setColor(Color.WHITE);

        titleLabel = new Label("Time is up!", myLabelStyle);
        titleLabel.setFontScale(1.2f * ScreenSize.scaleY);
        // Centres using getWidth() times getFontScaleX(). Example: stage 480 wide, getWidth() 200,
        // getFontScaleX() 1.2 gives (480 - 240) / 2 = 120.
        titleLabel.setX((stage.getWidth() - titleLabel.getWidth() * titleLabel.getFontScaleX()) * 0.5f);
        // The title sits a scaled 100 above the stage's vertical middle.
        titleLabel.setY(stage.getHeight() * 0.5f + ScreenSize.scaleX * 100.0f);

        addActor(titleLabel);

        scoreLabel = new Label("Score", myLabelStyle);
        scoreLabel.setFontScale(1.1f * ScreenSize.scaleY);
        scoreLabel.setX((stage.getWidth() - scoreLabel.getWidth() * scoreLabel.getFontScaleX()) * 0.5f);
        // Placed under the title, offset by the label's getHeight() times getFontScaleY() plus a scaled 10 gap.
        scoreLabel.setY(titleLabel.getY() - scoreLabel.getHeight() * scoreLabel.getFontScaleY() - 10.0f * ScreenSize.scaleX);

        addActor(scoreLabel);

        scoreValueLabel = new Label("0", myLabelStyle);
        // A fixed scaled width of 100 with centred text keeps the value centred whatever its digit
        // count, without measuring it.
        scoreValueLabel.setWidth(ScreenSize.scaleY * 100.0f);
        scoreValueLabel.setAlignment(Align.center);
        scoreValueLabel.setFontScale(2.2f * ScreenSize.scaleY);
        scoreValueLabel.setX((stage.getWidth() - scoreValueLabel.getWidth()) * 0.5f);
        // Placed under the caption by its own scaled height, then raised by a scaled 20.
        scoreValueLabel.setY(scoreLabel.getY() - scoreValueLabel.getHeight() * scoreValueLabel.getFontScaleY() + ScreenSize.scaleX * 20.0f);

        addActor(scoreValueLabel);

        homeButton = new Image(CandyPopGame.instance.assets.getRegion("homeBtnResult"));

        // Centred on the background horizontally and set a scaled 20 above its bottom edge.
        homeButton.setX(background.getX() + (background.getWidth() - homeButton.getWidth()) * 0.5f);
        homeButton.setY(background.getY() + ScreenSize.scaleX * 20.0f);

        homeButton.addListener(new ResultHomeListener(this));

        addActor(homeButton);

        // Covering the whole stage lets ResultOutsideListener receive clicks outside the
        // background.
        setWidth(stage.getWidth());
        setHeight(stage.getHeight());

        addListener(new ResultOutsideListener(this));
    }

    @Override
    public void hide() {
        super.hide();

        ((GameStage) this.stage).setOverlayVisible(false);
    }

    @Override
    public void show() {
        super.show();

        // Reads getScore on each show, so the value matches the round just ended.
        scoreValueLabel.setText(((GameStage) this.stage).getScore() + "");
        ((GameStage) this.stage).setOverlayVisible(true);
    }

    @Override
    public void  act(float delta) {
        super.act(delta);
    }
}
