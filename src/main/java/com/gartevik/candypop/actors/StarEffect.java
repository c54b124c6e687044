package com.gartevik.candypop.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class StarEffect extends Actor {
    private ParticleEffect effect;

    private float alpha = 0.0f;

    public StarEffect(ParticleEffect effect) {
        this.effect = effect;
    }

    @Override
    public void a(Color newColor) {
        // Copies the colour's u, v and w into the first three floats of each entry; x is written
        // only when the array has a fourth slot.
        for (int i = 0; i < this.effect.d().b; i++) {
            float[] colorData = (this.effect.d().a(i)).e().a();
            colorData[0] = newColor.u;
            colorData[1] = newColor.v;
            colorData[2] = newColor.w;
            if (colorData.length > 3) {
                colorData[3] = newColor.x;
            }
            (this.effect.d().a(i)).e().a(colorData);
        }
    }

    @Override
    public void a(float x, float y) {
        b(x);
        c(y);
        // Both this method and a(float) push j() and k() into the effect.
        effect.a(j(), k());
    }

    public void restart() {
        effect.b();
        effect.a();
    }

    @Override
    public void a(float alpha) {
        this.alpha = alpha;
        effect.a(j(), k());
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        // Passes the alpha last stored by a(float), not parentAlpha, so a fading parent does not
        // change it.
        effect.a(batch, this.alpha);
    }
}
