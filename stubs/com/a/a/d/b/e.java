/*
 * Stand-in for the image loader's disk cache choice. The stand-in always keeps downloaded files
 * in its disk cache.
 */
package com.a.a.d.b;

public enum e {
    ALL
}
