/*
 * Lists the two edges an entry can come from.
 */
package com.gartevik.candypop.core;

public enum Side {
    left,
    right;

    public static Side random(){
        // Math.random is below 1, so each side has an equal chance and the index stays in range.
        return values()[(int) (Math.random() * values().length)];
    }
}
