/*
 * Holds the page listener, the edge checker and the list of ScrollListeners, which
 * EdgeScrollListener and DispatchingScrollListener read directly. Adding the first listener
 * installs a DispatchingScrollListener on the RecyclerView to fan events out.
 */
package com.peldetra.application.Presentation.Framework.CustomView.recycler;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PageScrollHelper {
    EdgeChecker edgeChecker;
    PageListener pageListener;
    RecyclerView.OnScrollListener scrollListener;
    List<ScrollListener> scrollListeners;
    boolean scrolling;

    private void installScrollListener(RecyclerView view) {
        // The dispatcher is created once, so only the first RecyclerView passed in gets it, and
        // later calls only add to the list; setOnScrollListener replaces any listener set earlier
        // the same way.
        if (scrollListener == null) {
            scrollListener = new DispatchingScrollListener(this);
            view.setOnScrollListener(scrollListener);
        }
    }

    public void attach(RecyclerView view) {
        addScrollListener(view, new EdgeScrollListener(this));
    }

    public void addScrollListener(RecyclerView view, ScrollListener listener) {
        if (listener != null) {
            if (scrollListeners == null) {
                scrollListeners = new ArrayList<>();
            }
            scrollListeners.add(listener);
            installScrollListener(view);
        }
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setEdgeChecker(EdgeChecker edgeChecker) {
        this.edgeChecker = edgeChecker;
    }
}
