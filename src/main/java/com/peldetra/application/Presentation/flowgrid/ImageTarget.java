package com.peldetra.application.Presentation.flowgrid;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Glide bitmap target that writes the loaded bitmap into the wrapped ImageView.
 */
class ImageTarget extends com.a.a.h.b.b_2 {
    final FlowGridAdapter adapter;

    ImageTarget(FlowGridAdapter source, ImageView imageView) {
        super(imageView);
        this.adapter = source;
    }

    @Override
    public void a(Bitmap result, com.a.a.h.a.d glideAnimation) {
        a.setImageBitmap(result);
    }
}
