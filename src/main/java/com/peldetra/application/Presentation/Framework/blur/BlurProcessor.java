/*
 * Wraps a source bitmap and runs it through a DefaultBitmapFilter on request.
 */
package com.peldetra.application.Presentation.Framework.blur;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlurProcessor {

    final static int processorCount = Runtime.getRuntime().availableProcessors();
    private static volatile boolean enabled = true;

    final static ExecutorService threadPool = Executors.newFixedThreadPool(processorCount);

    private final Bitmap source;
    private final BitmapFilter filter;
    private Bitmap blurred;

    public BlurProcessor(Bitmap bitmap) {
        this.source = bitmap;
        this.filter = new DefaultBitmapFilter();
    }

    public Bitmap process(int radius) {
        // Each call filters the unchanged source again and overwrites blurred with the newest
        // output; the int radius widens to the filter's float.
        blurred = filter.apply(source, radius);
        return blurred;
    }
}
