/*
 * Stand-in for the image loader's target: what a finished load is handed to.
 */
package com.a.a.h.b;

public interface Target<Z> {
    void a(Z resource, com.a.a.h.a.d<? super Z> transition);
}
