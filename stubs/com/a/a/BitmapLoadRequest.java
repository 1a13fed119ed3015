/*
 * Stand-in for the image loader's bitmap request: optional size, then into a target.
 */
package com.a.a;

import android.graphics.Bitmap;

import com.a.a.h.b.Target;
import com.a.a.h.b.b_2;

public class BitmapLoadRequest {
    final h_2 loader;
    final Object model;
    int placeholder;
    int width;
    int height;

    BitmapLoadRequest(h_2 loader, Object model, int placeholder) {
        this.loader = loader;
        this.model = model;
        this.placeholder = placeholder;
    }

    /** Disk caching: downloads are always cached. */
    public BitmapLoadRequest a(com.a.a.d.b.e strategy) {
        return this;
    }

    public BitmapLoadRequest a(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    /** Resizes the bitmap to fit inside width x height. */
    public BitmapLoadRequest a(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public <Y extends Target<Bitmap>> Y b(Y target) {
        if (target instanceof b_2) {
            b_2 viewTarget = (b_2) target;
            loader.placeholder(viewTarget.a, placeholder);
            loader.load(model, width, height, viewTarget.a, target);
        } else {
            loader.load(model, width, height, null, target);
        }
        return target;
    }
}
