/*
 * Runs on the main thread to pass a WorkerThread's shouldLoad result to its listener's onComplete.
 */
package com.peldetra.application.Presentation.Framework.gallery.media;

class ResultPoster implements Runnable {
    final WorkerThread worker;
    final boolean result;

    ResultPoster(WorkerThread worker, boolean result) {
        this.worker = worker;
        this.result = result;
    }

    @Override
    public void run() {
        worker.listener.onComplete(result);
    }
}
