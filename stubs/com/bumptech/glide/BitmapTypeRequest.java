/*
 * Stand-in for Glide's bitmap request: optional size, then into a target.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * The strategy is ignored in this stub, while Glide uses it to choose what its disk cache keeps.
 */
public class BitmapTypeRequest {
    final Glide loader;
    final Object model;
    int placeholder;
    int width;
    int height;

    BitmapTypeRequest(Glide loader, Object model, int placeholder) {
        this.loader = loader;
        this.model = model;
        this.placeholder = placeholder;
    }

    /** Disk caching: downloads are always cached. */
    public BitmapTypeRequest diskCacheStrategy(DiskCacheStrategy strategy) {
        // The argument goes unused here.
        return this;
    }

    public BitmapTypeRequest placeholder(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    /** Resizes the bitmap to fit inside width x height. */
    public BitmapTypeRequest override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public <Y extends Target<Bitmap>> Y into(Y target) {
        if (target instanceof BitmapImageViewTarget) {
            BitmapImageViewTarget viewTarget = (BitmapImageViewTarget) target;
            loader.placeholder(viewTarget.view, placeholder);
            loader.load(model, width, height, viewTarget.view, target);
        } else {
            loader.load(model, width, height, null, target);
        }
        return target;
    }
}
