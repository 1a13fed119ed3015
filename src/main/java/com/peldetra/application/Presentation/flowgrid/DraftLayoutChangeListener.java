package com.peldetra.application.Presentation.flowgrid;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Hands the grid's width to the draft adapter once it is laid out, so the cells can be sized to
 * half of it, and rebinds them when the width changes.
 */
class DraftLayoutChangeListener implements View.OnLayoutChangeListener {

    final DraftFragment fragment;
    final RecyclerView recyclerView;
    private int width;

    DraftLayoutChangeListener(DraftFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The width starts at 0, so the first laid-out nonzero width sets the size. An equal width
        // skips the rebind on later layout passes.
        if (recyclerView.getWidth() != width) {
            width = recyclerView.getWidth();
            fragment.adapter.setItemSize(width);
            // All cells are rebound so they pick up the new size.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
