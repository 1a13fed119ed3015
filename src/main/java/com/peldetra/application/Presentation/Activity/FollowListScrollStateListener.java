/*
 * Receives scroll-state changes and scroll offsets for the follow list's recycler. It holds the
 * list view owner, but neither callback acts on the events it gets.
 */
package com.peldetra.application.Presentation.Activity;

import android.support.v7.widget.RecyclerView;

import com.peldetra.application.Presentation.Framework.CustomView.recycler.ScrollListener;

class FollowListScrollStateListener implements ScrollListener {
    final FollowListViewImpl owner;

    FollowListScrollStateListener(FollowListViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
