/*
 * Stand-in for Glide's request for one source: into an ImageView, as a bitmap, or download only.
 */
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public class DrawableTypeRequest {
    final Glide loader;
    final Object model;
    int placeholder;

    DrawableTypeRequest(Glide loader, Object model) {
        this.loader = loader;
        this.model = model;
    }

    /** Placeholder drawable or colour id; an id of another type is ignored. */
    public DrawableTypeRequest placeholder(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    public BitmapTypeRequest asBitmap() {
        return new BitmapTypeRequest(loader, model, placeholder);
    }

    public void into(ImageView view) {
        loader.placeholder(view, placeholder);
        // Full-size decode; Glide instead sizes the result to the view.
        loader.load(model, 0, 0, view, new BitmapImageViewTarget(view));
    }

    /** Downloads the source into the disk cache and hands the file to the target. */
    public <Y extends Target<File>> Y downloadOnly(Y target) {
        loader.download(model, target);
        return target;
    }
}
