/*
 * One-shot layout listener. On the grid's first layout it removes itself, gives the adapter the
 * measured grid width, then attaches the adapter and the item click handler.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class PicLayoutListener implements View.OnLayoutChangeListener {
    final PicImportActivity activity;

    PicLayoutListener(PicImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int
            oldTop, int oldRight, int oldBottom) {
        activity.gridView.removeOnLayoutChangeListener(this);
        // Runs after layout, so getWidth returns the measured width instead of 0.
        activity.selector.setColumnWidth(activity.gridView.getWidth());
        activity.gridView.setAdapter(activity.selector);
        activity.gridView.setOnItemClickListener(new PicItemClickListener(PicLayoutListener.this));
    }
}
