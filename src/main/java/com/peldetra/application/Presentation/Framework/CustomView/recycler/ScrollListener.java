/*
 * Per-event callbacks that DispatchingScrollListener forwards to each listener registered on
 * PageScrollHelper.
 */
package com.peldetra.application.Presentation.Framework.CustomView.recycler;

import android.support.v7.widget.RecyclerView;

public interface ScrollListener {
    void onScrolled(RecyclerView view, int dx, int dy);

    void onScrollStateChanged(RecyclerView view, int newState);
}
