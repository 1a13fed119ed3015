package com.peldetra.application.Presentation.Framework.RecycleViewPager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView of full-height pages for the work's slide view.
 */
public class RecyclerViewPager extends RecyclerView {
    float triggerOffset;
    float flingFactor;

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
     * Scrolls from the first page, as a new adapter starts there.
     */
    public void scrollToPage(int page) {
        scrollBy(0, page * getHeight());
    }
}
