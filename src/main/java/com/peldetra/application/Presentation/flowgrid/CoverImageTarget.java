/*
 * Glide target that takes one decoded cover bitmap and puts it straight on the wrapped ImageView.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

class CoverImageTarget extends BitmapImageViewTarget {
    final DraftAdapter adapter;

    CoverImageTarget(DraftAdapter adapter, ImageView cover){
        super(cover);
        this.adapter = adapter;
    }

    /**
     * Sets the bitmap directly and ignores the animation argument.
     */
    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation animation) {
        view.setImageBitmap(bitmap);
    }
}
