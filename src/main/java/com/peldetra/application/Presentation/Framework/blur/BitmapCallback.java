/*
 * Receives a bitmap once an asynchronous blur task has finished.
 */
package com.peldetra.application.Presentation.Framework.blur;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
