/*
 * Stand-in for Glide's animation handed to a target with its result. The stand-in never animates
 * and always passes null.
 */
package com.bumptech.glide.request.animation;

public interface GlideAnimation<R> {
}
