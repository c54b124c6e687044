/*
 * Names audio/<name>.ogg files that Assets.loadAudio reads; these names are also the keys for
 * getSound.
 */
package com.gartevik.candypop.core;

import com.badlogic.gdx.utils.Array;

final class SoundNames extends Array<String> {
    SoundNames() {
        add("Click");
        add("Complete");
        add("CandyPopHard");
        add("CandyPopSoft");
    }
}
