/*
 * Stand-in for the image loader's bitmap target bound to an ImageView; the placeholder goes into
 * the view and the loaded bitmap replaces it.
 */
package com.a.a.h.b;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 implements Target<Bitmap> {
    public final ImageView a;

    public b_2(ImageView view) {
        this.a = view;
    }

    @Override
    public void a(Bitmap resource, com.a.a.h.a.d<? super Bitmap> transition) {
        a.setImageBitmap(resource);
    }
}
