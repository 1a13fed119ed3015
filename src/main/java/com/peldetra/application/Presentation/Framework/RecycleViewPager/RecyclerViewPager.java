package com.peldetra.application.Presentation.Framework.RecycleViewPager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

/**
 * A RecyclerView of full-height pages for the work's slide view.
 */
public class RecyclerViewPager extends RecyclerView {
    /**
     * Paging settings set by the screen; triggerOffset is a share of a page, so 0.25 is a quarter
     * page.
     */
    float triggerOffset;
    float flingFactor;

    /**
     * Only the XML constructor exists; scrollToPage needs a LinearLayoutManager, any other fails
     * the cast.
     */
    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The share of a page a drag must pass to turn the page.
     */
    public void setTriggerOffset(float triggerOffset) {
        this.triggerOffset = triggerOffset;
    }

    public void setFlingFactor(float flingFactor) {
        this.flingFactor = flingFactor;
    }

    /**
     * Shows the given page at the top; through the layout manager, so it holds while the pager is
     * still hidden and not yet laid out.
     */
    public void scrollToPage(int page) {
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(page, 0);
    }
}
