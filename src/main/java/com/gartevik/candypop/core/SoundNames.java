package com.gartevik.candypop.core;

import com.badlogic.gdx.utils.a_2;

final class SoundNames extends a_2 {
    SoundNames() {
        // Each name needs audio/<name>.ogg, and the menu listeners fetch "Click" and "Complete" by
        // these exact strings.
        a("Click");
        a("Complete");
        a("CandyPopHard");
        a("CandyPopSoft");
    }
}
