/*
 * Forwards a tap on a work row to the adapter's listener, looked up at click time. A tap on the
 * row or cover reports the work, and a tap on the avatar reports its author.
 */
package com.peldetra.application.Presentation.adapter;

import android.view.View;

import com.peldetra.application.Data.Entity.Works.WorkProfile;

/**
 * A tap on a row's cover or on its author's avatar, handed to the adapter's listener.
 */
class WorkRowClickListener implements View.OnClickListener {
    final WorkProfileAdapter adapter;
    final WorkProfile work;
    final boolean isAuthor;

    WorkRowClickListener(WorkProfileAdapter adapter, WorkProfile work, boolean isAuthor) {
        this.adapter = adapter;
        this.work = work;
        this.isAuthor = isAuthor;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is dropped.
        if (adapter.listener == null) {
            return;
        }
        // An avatar tap on a work that has no author does nothing.
        if (!isAuthor) {
            adapter.listener.onWorkClick(work);
        } else if (work.getAuthor() != null) {
            adapter.listener.onAuthorClick(work.getAuthor());
        }
    }
}
