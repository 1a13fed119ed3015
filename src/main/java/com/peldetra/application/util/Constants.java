/*
 * Holds shared numeric settings as mutable public statics, so an assignment anywhere changes the
 * value for every later reader.
 */
package com.peldetra.application.util;

public class Constants {
    public static float radius = 5f;
    public static int timeoutMs = 500;
    public static int pageSize = 10;
    public static int BLUR_RADIUS = 25;
    public static int DEFAULT_RADIUS = 10;
    public static float DEFAULT_SCALE = 4f;
}
