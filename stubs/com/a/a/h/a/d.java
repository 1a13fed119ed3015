/*
 * Stand-in for the image loader's transition handed to a target with its result. The stand-in
 * never animates and always passes null.
 */
package com.a.a.h.a;

public interface d<R> {
}
