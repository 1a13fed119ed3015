/*
 * Drag shadow that draws nothing: scaling the canvas by zero collapses the view's drawing. The
 * metrics callback leaves the size and touch point as they were passed in.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

class InvisibleDragShadowBuilder extends View.DragShadowBuilder {
    final CropImageView cropView;

    public InvisibleDragShadowBuilder(CropImageView cropView,View v) {
        super(v);
        this.cropView = cropView;
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        canvas.scale(0f, 0f);
        super.onDrawShadow(canvas);
    }

    @Override
    public void onProvideShadowMetrics(Point pOutShadowSize, Point pOutShadowTouchPoint) {
    }
}
