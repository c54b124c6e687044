package com.gartevik.candypop.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class StarEffect extends Actor {
    private ParticleEffect effect;

    private float delta = 0.0f;

    public StarEffect(ParticleEffect effect) {
        this.effect = effect;
    }

    @Override
    public void setColor(Color newColor) {
        // Copies the colour's r, g and b into the first three floats of each entry; a is written
        // only when the array has a fourth slot.
        for (int i = 0; i < this.effect.getEmitters().size; i++) {
            float[] colorData = this.effect.getEmitters().get(i).getTint().getColors();
            colorData[0] = newColor.r;
            colorData[1] = newColor.g;
            colorData[2] = newColor.b;
            if (colorData.length > 3) {
                colorData[3] = newColor.a;
            }
            this.effect.getEmitters().get(i).getTint().setColors(colorData);
        }
    }

    @Override
    public void setPosition(float x, float y) {
        setX(x);
        setY(y);
        // Both this method and act(float) push getX() and getY() into the effect.
        effect.setPosition(getX(), getY());
    }

    public void restart() {
        effect.reset();
        effect.start();
    }

    @Override
    public void act(float delta) {
        this.delta = delta;
        effect.setPosition(getX(), getY());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Advances the effect by the delta last stored by act(float); parentAlpha is not used.
        effect.draw(batch, this.delta);
    }
}
