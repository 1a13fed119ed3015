/*
 * Glide target that shows a loaded bitmap and, for a cover load, records it in the scroll view's
 * shared coverBitmapRef field, which any later cover load replaces.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.lang.ref.WeakReference;

/**
 * Puts a loaded bitmap into the image view and, when keepAsCover is set, keeps it as the cover.
 */
class BitmapCacheTarget extends BitmapImageViewTarget {
    final ScrollableFlowGridView scrollView;
    final boolean keepAsCover;

    BitmapCacheTarget(ScrollableFlowGridView scrollView, ImageView view, boolean keepAsCover) {
        super(view);
        this.scrollView = scrollView;
        this.keepAsCover = keepAsCover;
    }

    @Override
    public void onResourceReady(Bitmap sourceBitmap, GlideAnimation animation) {
        // The superclass is not called, so the supplied GlideAnimation is never run and the bitmap
        // appears at once.
        view.setImageBitmap(sourceBitmap);

        if (keepAsCover) {
            // Only the old reference is cleared; the bitmap it pointed to is left alone, not
            // recycled.
            if(scrollView.coverBitmapRef != null){
                scrollView.coverBitmapRef.clear();
            }
            // A weak reference does not keep the bitmap alive, so anyone reading coverBitmapRef
            // must handle get() returning null.
            scrollView.coverBitmapRef = new WeakReference<Bitmap>(sourceBitmap);
        }
    }
}
