/*
 * LinearLayoutManager that is also the EdgeChecker for a lazily created PageScrollHelper. setup
 * wires in the page listener, sets itself as the checker and attaches the edge listener. Calling
 * setup again adds another EdgeScrollListener, so each edge event then reaches the PageListener
 * once per call.
 */
package com.peldetra.application.Presentation.Framework.CustomView.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;

public class FollowListLayoutManager extends LinearLayoutManager implements EdgeChecker {
    private static final String TAG = FollowListLayoutManager.class.getSimpleName();
    private PageScrollHelper scrollHelper;

    public FollowListLayoutManager(Context c) {
        super(c);
    }

    private void ensureScrollHelper() {
        if (scrollHelper == null) scrollHelper = new PageScrollHelper();

    }

    public void setup(RecyclerView view, PageListener pageListener) {
        ensureScrollHelper();
        scrollHelper.setPageListener(pageListener);
        scrollHelper.setEdgeChecker(this);
        scrollHelper.attach(view);
    }

    public PageScrollHelper getScrollHelper() {
        ensureScrollHelper();
        return scrollHelper;
    }

    @Override
    public boolean isAtStart(RecyclerView view) {
        return findFirstVisibleItemPosition() == 0;
    }

    @Override
    public boolean isAtEnd(RecyclerView view) {
        // Counts header and footer rows and needs an adapter set. With no items, the last visible
        // position is NO_POSITION (-1), which equals 0 - 1, so an empty list counts as at its end.
        return findLastVisibleItemPosition() == (view.getAdapter().getItemCount() - 1);
    }
}
