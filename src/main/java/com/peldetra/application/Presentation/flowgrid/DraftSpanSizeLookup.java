package com.peldetra.application.Presentation.flowgrid;

import android.support.v7.widget.ar;
import android.support.v7.widget.au;

class DraftSpanSizeLookup extends au {

    final DraftFragment fragment;
    final ar layoutManager;


    DraftSpanSizeLookup(DraftFragment fragment, ar layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    /**
     * The header takes every column of the grid; each draft cell takes one.
     */
    @Override
    public int a(int position) {
        return fragment.adapter.isHeader(position) ?
                layoutManager.b() : 1;
    }
}
