/*
 * Stand-in for Glide's target: what a finished load is handed to.
 */
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.animation.GlideAnimation;

public interface Target<Z> {
    /**
     * The only callback here; Glide's Target also has onLoadFailed and getSize.
     */
    void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation);
}
