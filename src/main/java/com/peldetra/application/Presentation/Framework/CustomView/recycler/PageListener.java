/*
 * Receives EdgeScrollListener's calls when scrolling stops at either end of the list.
 */
package com.peldetra.application.Presentation.Framework.CustomView.recycler;

import android.support.v7.widget.RecyclerView;

public interface PageListener {
    void onReachedStart(RecyclerView view);
    void onReachedEnd(RecyclerView view);
}
