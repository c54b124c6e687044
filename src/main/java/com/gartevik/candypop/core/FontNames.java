package com.gartevik.candypop.core;

import com.badlogic.gdx.utils.a_2;

final class FontNames extends a_2 {
    FontNames() {
        // Each name needs a matching fonts/<name>.fnt file, and MenuStage reads "berlinsans".
        a("berlinsans");
        a("berlinsansShadow");
    }
}
