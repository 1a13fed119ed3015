/*
 * Puts a blurred bitmap into a fixed ImageView and, when fade is true, starts the animation
 * AnimationUtils.fadeIn returns for the stored duration.
 */
package com.peldetra.application.Presentation.Framework.blur;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.peldetra.application.Presentation.Framework.AnimationUtils;

final class ImageViewCallback implements BitmapCallback {
    final ImageView imageView;
    final boolean fade;
    /**
     * Passed to AnimationUtils.fadeIn and ignored when fade is false.
     */
    final int duration;

    ImageViewCallback(ImageView imageView, boolean fade, int duration) {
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
