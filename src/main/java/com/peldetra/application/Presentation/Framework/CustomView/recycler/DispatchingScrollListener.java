/*
 * The one RecyclerView scroll listener that PageScrollHelper installs. It forwards every state
 * change and scroll delta to each registered ScrollListener in registration order. The list is
 * iterated directly, so adding a listener from inside a callback throws
 * ConcurrentModificationException.
 */
package com.peldetra.application.Presentation.Framework.CustomView.recycler;

import android.support.v7.widget.RecyclerView;

class DispatchingScrollListener extends RecyclerView.OnScrollListener {
    final PageScrollHelper helper;

    DispatchingScrollListener(PageScrollHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        super.onScrollStateChanged(view, newState);
        for (ScrollListener listener : helper.scrollListeners) {
            listener.onScrollStateChanged(view, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        for (ScrollListener listener : helper.scrollListeners) {
            listener.onScrolled(view, dx, dy);
        }
    }
}
