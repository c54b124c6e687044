/*
 * Lists the font base names that Assets loads as fonts/<name>.fnt.
 */
package com.gartevik.candypop.core;

import com.badlogic.gdx.utils.Array;

final class FontNames extends Array<String> {
    FontNames() {
        add("berlinsans");
        add("berlinsansShadow");
    }
}
