/*
 * Turns scroll state changes into page events. When scrolling stops, it asks the helper's
 * EdgeChecker whether the list is at either end and tells the PageListener. It also records in
 * helper.scrolling whether a scroll is under way.
 */
package com.peldetra.application.Presentation.Framework.CustomView.recycler;

import android.support.v7.widget.RecyclerView;

class EdgeScrollListener implements ScrollListener {
    final PageScrollHelper helper;

    EdgeScrollListener(PageScrollHelper helper) {
        this.helper = helper;
    }

    private void checkEnd(RecyclerView view) {
        if (helper.edgeChecker.isAtEnd(view))
            helper.pageListener.onReachedEnd(view);
    }

    private void checkStart(RecyclerView view) {
        if (helper.edgeChecker.isAtStart(view))
            helper.pageListener.onReachedStart(view);
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        switch (newState) {
            // scroll state idle
            case 0:
                helper.scrolling = false;
                if (helper.pageListener != null) {
                    // Start is checked before end, so when all items fit on screen both events
                    // fire in that order. edgeChecker must be set whenever pageListener is.
                    checkStart(view);
                    checkEnd(view);
                }
                break;
            default:
                helper.scrolling = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {

    }
}
