package com.peldetra.application.Presentation.adapter;

import android.view.View;

/**
 * Told which child view of which data row was clicked.
 */
public interface OnViewClickListener {
    /**
     * position indexes the adapter's data list; view is the clicked child.
     */
    void onItemViewClick(int position, View view);
}
