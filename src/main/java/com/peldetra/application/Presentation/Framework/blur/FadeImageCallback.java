package com.peldetra.application.Presentation.Framework.blur;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.peldetra.application.Presentation.Framework.AnimationUtils;

/**
 * Same behaviour as ImageViewCallback; used for blurs started from an ImageView.
 */
final class FadeImageCallback implements BitmapCallback {
    final ImageView imageView;
    final boolean fade;
    final int duration;

    FadeImageCallback(ImageView imageView, boolean fade, int duration) {
        this.imageView = imageView;
        this.fade = fade;
        this.duration = duration;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);

        if (fade) {
            AnimationUtils.fadeIn(imageView, duration).start();
        }
    }
}
