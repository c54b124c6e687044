package com.gartevik.candypop.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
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
        // PopupActor's constructor calls this method, so any field initializer added to this class
        // would run afterwards and overwrite what is built here.
        super.buildUi();

        // All layout below depends on stage, which PopupActor assigns before calling buildUi.
        background = new Image(CandyPopGame.instance.soundManager.getRegion("scoreBg"));

        background.b((stage.f() - background.l()) * 0.5f);
        background.c((stage.g() - background.m()) * 0.5f);

        b(background);

        Label.LabelStyle myLabelStyle = new Label.LabelStyle();
        myLabelStyle.a = CandyPopGame.instance.soundManager.getFont("berlinsans");
        myLabelStyle.a.a(Color.b);

        titleLabel = new Label("Time is up!", myLabelStyle);
        titleLabel.g(1.2f * ScreenSize.scaleY);
        // Centres using l() times z(). Example: stage 480 wide, l() 200, z() 1.2 gives (480 - 240)
        // / 2 = 120.
        titleLabel.b((stage.f() - titleLabel.l() * titleLabel.z()) * 0.5f);
        titleLabel.c(stage.g() * 0.5f + ScreenSize.scaleX * 100.0f);

        b(titleLabel);

        scoreLabel = new Label("Score", myLabelStyle);
        scoreLabel.g(1.1f * ScreenSize.scaleY);
        scoreLabel.b((stage.f() - scoreLabel.l() * scoreLabel.z()) * 0.5f);
        // Placed under the title, offset by the label's m() times A() plus a scaled 10 gap.
        scoreLabel.c(titleLabel.k() - scoreLabel.m() * scoreLabel.A() - 10.0f * ScreenSize.scaleX);

        b(scoreLabel);

        scoreValueLabel = new Label("0", myLabelStyle);
        scoreValueLabel.d(ScreenSize.scaleY * 100.0f);
        scoreValueLabel.c(1);
        scoreValueLabel.g(2.2f * ScreenSize.scaleY);
        scoreValueLabel.b((stage.f() - scoreValueLabel.l()) * 0.5f);
        scoreValueLabel.c(scoreLabel.k() - scoreValueLabel.m() * scoreValueLabel.A() + ScreenSize.scaleX * 20.0f);

        b(scoreValueLabel);

        homeButton = new Image(CandyPopGame.instance.soundManager.getRegion("homeBtnResult"));

        homeButton.b(background.j() + (background.l() - homeButton.l()) * 0.5f);
        homeButton.c(background.k() + ScreenSize.scaleX * 20.0f);

        // Home does the same as the in-game home button: saves the score and opens the menu.
        homeButton.a(new ResultHomeListener(this));

        b(homeButton);

        d(stage.f());
        e(stage.g());

        // Listens on the whole dialog; ResultOutsideListener decides by testing the point against
        // background.
        a(new ResultOutsideListener(this));
    }

    @Override
    public void hide() {
        super.hide();

        ((GameStage) this.stage).setOverlayVisible(false);
    }

    @Override
    public void show() {
        super.show();

        // The score is read at show time, after GameStage has stopped updating it.
        scoreValueLabel.a(((GameStage) this.stage).getScore() + "");
        ((GameStage) this.stage).setOverlayVisible(true);
    }

    @Override
    public void  a(float delta) {
        super.a(delta);
    }
}
