/*
 * Load callbacks for the picture import grid. shouldLoad refills the selector with MediaScanner's
 * image paths, and onComplete redraws the grid.
 */
package com.peldetra.application.Presentation.Activity;

import com.peldetra.application.Presentation.Framework.gallery.media.LoadListener;
import com.peldetra.application.Presentation.Framework.gallery.media.MediaScanner;

class PicImportAdapterCallback implements LoadListener {
    final PicImportActivity activity;

    PicImportAdapterCallback(PicImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onComplete(boolean isReady) {
        activity.selector.notifyDataSetChanged();
    }

    @Override
    public boolean shouldLoad() {
        activity.selector.setPaths(MediaScanner.queryImagePaths(activity));
        // True when the scan found no image paths; the paths are already set on the selector
        // either way.
        return activity.selector.isEmpty();
    }
}
