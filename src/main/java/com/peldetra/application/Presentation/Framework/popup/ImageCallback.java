/*
 * Receives a picked image, either as an in-memory bitmap or as a file path.
 */
package com.peldetra.application.Presentation.Framework.popup;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onBitmapPicked(Bitmap bitmap);
    void onPathPicked(String path);
}
