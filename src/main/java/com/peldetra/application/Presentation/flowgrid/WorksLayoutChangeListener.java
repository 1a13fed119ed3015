package com.peldetra.application.Presentation.flowgrid;

import android.view.View;

/**
 * Hands the grid's width to the adapter once it is laid out, so the cells can be sized to half of
 * it, and rebinds them when the width changes.
 */
class WorksLayoutChangeListener implements View.OnLayoutChangeListener {

    final WorksFragment fragment;
    private int width;

    WorksLayoutChangeListener(WorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The width comes from v's new bounds, so this listener belongs on the grid itself. It
        // starts at 0, so the first nonzero width triggers a rebind.
        if (right - left != width) {
            width = right - left;
            fragment.worksAdapter.setCellWidth(width);
            fragment.worksAdapter.notifyDataSetChanged();
        }
    }
}
