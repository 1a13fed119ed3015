/*
 * Worker callbacks for the works grid. shouldLoad gives the adapter, through setBlocks, a copy of
 * a newly created empty list, while onBegin and onComplete do nothing. The actual works arrive
 * through WorksViewCallback.
 */
package com.peldetra.application.Presentation.flowgrid;

import com.peldetra.application.Presentation.Framework.gallery.media.LoadListener;

import java.util.ArrayList;

class WorksLoadCallback implements LoadListener {

    final WorksFragment fragment;

    WorksLoadCallback(WorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(boolean success) {

    }

    @Override
    public boolean shouldLoad() {
        final ArrayList<WorkItem> workList = new ArrayList<>();
        ArrayList<WorkItem> copy = WorksFragment.copyList(workList);
        fragment.worksAdapter.setBlocks(copy);
        return fragment.worksAdapter == null;
    }

    @Override
    public void onBegin() {

    }
}
