package com.peldetra.application.Presentation.flowgrid;

import android.graphics.Bitmap;
import android.widget.ImageView;

class CoverImageTarget extends com.a.a.h.b.b_2 {
    final DraftAdapter adapter;

    CoverImageTarget(DraftAdapter adapter, ImageView cover){
        super(cover);
        this.adapter = adapter;
    }

    @Override
    public void a(Bitmap bitmap, com.a.a.h.a.d transition) {
        a.setImageBitmap(bitmap);
    }
}
