/*
 * Lists the particle effect files that Assets loads from particles/.
 */
package com.gartevik.candypop.core;

import com.badlogic.gdx.utils.Array;

final class ParticleNames extends Array<String> {
    ParticleNames() {
        this.add("stars");
    }
}
