/*
 * Turns a bitmap into a filtered copy using a float radius.
 */
package com.peldetra.application.Presentation.Framework.blur;

import android.graphics.Bitmap;

interface BitmapFilter {
    Bitmap apply(Bitmap bitmap, float radius);
}
