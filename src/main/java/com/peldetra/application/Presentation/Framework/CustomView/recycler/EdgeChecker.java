/*
 * Answers whether a RecyclerView shows its first or last item.
 */
package com.peldetra.application.Presentation.Framework.CustomView.recycler;

import android.support.v7.widget.RecyclerView;

public interface EdgeChecker {
    boolean isAtStart(RecyclerView view);

    boolean isAtEnd(RecyclerView view);
}
