/*
 * Callbacks for a WorkerThread covering begin, the background load and completion.
 */
package com.peldetra.application.Presentation.Framework.gallery.media;

public interface LoadListener {
    boolean shouldLoad();
    void onBegin();
    void onComplete(boolean success);
}
