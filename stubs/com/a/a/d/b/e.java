package com.a.a.d.b;

/**
 * Stand-in for the image loader's disk cache choice. The stand-in always keeps downloaded files
 * in its disk cache.
 */
public enum e {
    ALL
}
