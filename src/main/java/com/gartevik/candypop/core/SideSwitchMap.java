/*
 * Holds a table from each Side's ordinal to a case number: 1 for left and 2 for right.
 */
package com.gartevik.candypop.core;

class SideSwitchMap {
    static final int[] $SwitchMap$com$underwater$candypop$core$Side = new int[Side.values().length];

    static {
        try {
            $SwitchMap$com$underwater$candypop$core$Side[Side.left.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$underwater$candypop$core$Side[Side.right.ordinal()] = 2;
        } catch (NoSuchFieldError ignored1) {
        }
    }
}
