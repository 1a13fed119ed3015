/*
 * Returns one more or one less; int overflow wraps around.
 */
package com.peldetra.application.util;

public class Stepper {

    public static int increment(int i) {
        return i + 1;
    }

     public static int decrement(int i) {
        return i - 1;
    }
}
