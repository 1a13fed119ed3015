package com.peldetra.application.Presentation.Framework;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur of a bitmap: each pixel becomes the mean of the pixels within radius, first along the
 * rows, then along the columns.
 */
public class ImageBlur {

    /**
     * Blurs into the given bitmap when it may be reused and is mutable, otherwise into a copy.
     */
    public static Bitmap blur(Context context, Bitmap source, int radius, boolean canReuseInBitmap) {
        // A copy is ARGB_8888 and mutable, so setPixels below works on it.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        // Radius below 1 leaves the pixels as they are, yet a copy is still returned when the
        // source could not be reused.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] rows = new int[pixels.length];
        // Horizontal pass into rows, then vertical pass back into pixels; together they average a
        // square box.
        boxBlur(pixels, rows, w, h, 1, w, radius);
        boxBlur(rows, pixels, h, w, w, 1, radius);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Blurs lines of the given length; step moves along a line, lineStep to the next line.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep, int radius) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0;
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                for (int k = from; k <= to; k++) {
                    int c = in[start + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                // Near the edges the window is clipped and n shrinks: radius 2 at i = 0 averages
                // pixels 0 to 2, so n is 3.
                int n = to - from + 1;
                // Each channel is averaged on its own; alpha was read with >>> so it stays
                // unsigned.
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
