package com.peldetra.application.Presentation.flowgrid;

import android.support.v7.widget.ar;
import android.support.v7.widget.au;

class WorksSpanSizeLookup extends au {

    final WorksFragment fragment;
    final ar layoutManager;


    WorksSpanSizeLookup(WorksFragment fragment, ar layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    /**
     * The header and the loading footer take every column of the grid; each work cell takes one.
     */
    @Override
    public int a(int position) {
        return fragment.worksAdapter.isHeaderPosition(position) || fragment.worksAdapter.isFooterPosition(position)?
                layoutManager.b() : 1;
    }
}
