/*
 * Pages the follow list. When the recycler reaches its end, the presenter is asked to load more
 * items; reaching the start only writes a verbose log line.
 */
package com.peldetra.application.Presentation.Activity;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.peldetra.application.Presentation.Framework.CustomView.recycler.PageListener;

class FollowListScrollListener implements PageListener {
    final FollowListViewImpl owner;

    FollowListScrollListener(FollowListViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onReachedStart(RecyclerView v) {
        Log.v("FollowListActivity", "onTopWhenScrollIdle...");
    }

    @Override
    public void onReachedEnd(RecyclerView v) {
        Log.v("FollowListActivity", "onBottomWhenScrollIdle...");
        owner.owner.presenter.loadMore();
    }
}
