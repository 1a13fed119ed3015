package com.a.a.h.a;

/**
 * Stand-in for the image loader's transition handed to a target with its result. The stand-in
 * never animates and always passes null.
 */
public interface d<R> {
}
