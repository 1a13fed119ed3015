/*
 * Gives the header the full row width (all spans of the grid) and every other position one span,
 * using the fragment's adapter.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.support.v7.widget.GridLayoutManager;

class DraftSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final DraftFragment fragment;
    final GridLayoutManager layoutManager;


    DraftSpanSizeLookup(DraftFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    /**
     * With DraftFragment's two-span grid, cells sit two per row.
     */
    @Override
    public int getSpanSize(int position) {
        return fragment.adapter.isHeader(position) ?
                layoutManager.getSpanCount() : 1;
    }
}
