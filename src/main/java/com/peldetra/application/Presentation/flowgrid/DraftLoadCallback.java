/*
 * Worker callbacks for loading drafts. shouldLoad queries and pads the drafts and stores them in
 * the fragment's adapter, and onComplete notifies the adapter so the grid redraws.
 */
package com.peldetra.application.Presentation.flowgrid;

import com.peldetra.application.Presentation.Framework.gallery.media.LoadListener;

import java.util.ArrayList;

class DraftLoadCallback implements LoadListener {

    final DraftFragment fragment;

    DraftLoadCallback(DraftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(boolean success) {
        // Redraws the whole grid, since setItems swapped the entire list without notifying.
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean shouldLoad() {
        // pads to 6 items
        ArrayList<DraftItem> drafts = DraftFragment.queryDrafts();
        ArrayList<DraftItem> padded = DraftFragment.padItems(drafts);

        fragment.adapter.setItems(padded);

        return fragment.adapter == null;
    }

    @Override
    public void onBegin() {

    }
}
