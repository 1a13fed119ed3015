/*
 * Gives each toast level an integer rank that ToastUtil compares: normal is 0 and debug is 1.
 */
package com.peldetra.application.util;

public enum ToastLevel {
    TOAST_LEVEL_NORMAL(0),
    TOAST_LEVEL_DEBUG(1);

    private int value;

    ToastLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
