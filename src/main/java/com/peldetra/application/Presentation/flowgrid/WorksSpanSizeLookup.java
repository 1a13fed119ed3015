/*
 * Gives the works adapter's header and footer positions the full row width and each work cell one
 * span, so cells sit two per row in WorksFragment's two-span grid.
 */
package com.peldetra.application.Presentation.flowgrid;

import android.support.v7.widget.GridLayoutManager;

class WorksSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final WorksFragment fragment;
    final GridLayoutManager layoutManager;


    WorksSpanSizeLookup(WorksFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.worksAdapter.isHeaderPosition(position) || fragment.worksAdapter.isFooterPosition(position)?
                layoutManager.getSpanCount() : 1;
    }
}
