package com.peldetra.application.Presentation.Framework.blur;

import android.graphics.Bitmap;

import com.peldetra.application.Presentation.Framework.ImageBlur;

/**
 * The blur filter BlurProcessor uses: a box blur into a new bitmap, the source stays as it is.
 */
class DefaultBitmapFilter implements BitmapFilter {
    @Override
    public Bitmap apply(Bitmap bitmap, float radius) {
        // The int cast truncates toward zero, so a radius of 2.9 blurs as 2.
        return ImageBlur.blur(null, bitmap, (int) radius, false);
    }
}
