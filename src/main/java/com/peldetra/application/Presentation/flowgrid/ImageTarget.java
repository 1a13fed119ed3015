/*
 * Glide target for a grid cell's image view. When the bitmap is ready it is set directly on the
 * view, and the animation argument is ignored.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

class ImageTarget extends BitmapImageViewTarget {
    final FlowGridAdapter adapter;

    ImageTarget(FlowGridAdapter source, ImageView imageView) {
        super(imageView);
        this.adapter = source;
    }

    @Override
    public void onResourceReady(Bitmap result, GlideAnimation glideAnimation) {
        view.setImageBitmap(result);
    }
}
