package com.peldetra.application.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for the share thumbnail.
 */
public class BitmapUtils {
    /**
     * The centred square of the bitmap, as large as its shorter side.
     */
    public static Bitmap cropToSquare(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: 300x200 gives side 200 at (50, 0); an odd surplus rounds down, so 301x200 also
        // starts at x 50.
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    /**
     * PNG bytes of the bitmap; with recycle set the bitmap is recycled afterwards.
     */
    public static byte[] toByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            // The bitmap is recycled only after compress has read its pixels.
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
