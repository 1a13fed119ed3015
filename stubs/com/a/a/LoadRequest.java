/*
 * Stand-in for the image loader's request for one source: into an ImageView, as a bitmap, or
 * download only.
 */
package com.a.a;

import android.widget.ImageView;

import com.a.a.h.b.Target;
import com.a.a.h.b.b_2;

import java.io.File;

public class LoadRequest {
    final h_2 loader;
    final Object model;
    int placeholder;

    LoadRequest(h_2 loader, Object model) {
        this.loader = loader;
        this.model = model;
    }

    /** Placeholder drawable or colour id; an id of another type is ignored. */
    public LoadRequest a(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    public BitmapLoadRequest h() {
        return new BitmapLoadRequest(loader, model, placeholder);
    }

    public void a(ImageView view) {
        loader.placeholder(view, placeholder);
        loader.load(model, 0, 0, view, new b_2(view));
    }

    /** Downloads the source into the disk cache and hands the file to the target. */
    public <Y extends Target<File>> Y a(Y target) {
        loader.download(model, target);
        return target;
    }
}
