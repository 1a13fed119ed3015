/*
 * Stand-in for Glide's plain target: subclasses take the loaded resource.
 */
package com.bumptech.glide.request.target;

public abstract class SimpleTarget<Z> implements Target<Z> {
    public SimpleTarget() {
    }
}
