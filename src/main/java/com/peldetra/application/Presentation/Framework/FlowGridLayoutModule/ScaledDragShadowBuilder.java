/*
 * Drag shadow whose drawing is collapsed by a zero canvas scale but whose reported size is 1.5
 * times the view's, with the touch point at its center.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import java.lang.ref.WeakReference;

class ScaledDragShadowBuilder extends View.DragShadowBuilder {
    final CropImageView cropView;

    public ScaledDragShadowBuilder(CropImageView cropView, View v) {
        super(v);
        this.cropView = cropView;
        // The view is held weakly, so once it is gone the metrics callback leaves the size and
        // touch point unset.
        viewRef = new WeakReference<>(v);
    }

    private final WeakReference<View> viewRef;

    @Override
    public void onDrawShadow(Canvas canvas) {
        canvas.scale(0f, 0f);
        super.onDrawShadow(canvas);
    }

    @Override
    public void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
        View v = viewRef.get();
        if (v != null) {
            // Example: a 200 by 100 view gives a 300 by 150 shadow touched at 150, 75.
            shadowSize.set((int) (v.getWidth() * 1.5F), (int) (v.getHeight() * 1.5F));
            shadowTouchPoint.set(shadowSize.x / 2, shadowSize.y / 2);
        }
    }
}
