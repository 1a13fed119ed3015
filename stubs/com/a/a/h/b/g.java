/*
 * Stand-in for the image loader's plain target: subclasses take the loaded resource.
 */
package com.a.a.h.b;

public abstract class g<Z> implements Target<Z> {
    public g() {
    }
}
