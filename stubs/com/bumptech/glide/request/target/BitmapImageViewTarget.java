/*
 * Stand-in for Glide's bitmap target bound to an ImageView; the placeholder goes into the view and
 * the loaded bitmap replaces it.
 */
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;

public class BitmapImageViewTarget implements Target<Bitmap> {
    public final ImageView view;

    public BitmapImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        view.setImageBitmap(resource);
    }
}
