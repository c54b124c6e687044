package com.gartevik.candypop.core;

import com.badlogic.gdx.utils.a_2;

final class ParticleNames extends a_2 {
    ParticleNames() {
        // This is read back through getParticle("stars") under the key particles/stars.
        this.a("stars");
    }
}
