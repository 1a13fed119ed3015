/*
 * Runs a LoadListener's load off the main thread: start calls onBegin on the caller's thread, run
 * calls shouldLoad on this thread, and onComplete is then posted to the main looper.
 */
package com.peldetra.application.Presentation.Framework.gallery.media;

import android.os.Handler;
import android.os.Looper;

public class WorkerThread extends Thread {
    LoadListener listener;

    public WorkerThread(LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean result = listener.shouldLoad();
        new Handler(Looper.getMainLooper()).post(new ResultPoster(this, result));
    }

    @Override
    public synchronized void start() {
        listener.onBegin();
        super.start();
    }
}
