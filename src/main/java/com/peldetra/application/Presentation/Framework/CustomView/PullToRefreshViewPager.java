package com.peldetra.application.Presentation.Framework.CustomView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh frame around a ViewPager: pulling past the first page or the last page refreshes.
 */
public class PullToRefreshViewPager extends PullToRefreshBase<ViewPager> {

    public PullToRefreshViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager gets only the context; the XML attributes go to the pull-to-refresh frame through
     * the super constructor.
     */
    @Override
    protected ViewPager createRefreshableView(Context context, AttributeSet attrs) {
        return new ViewPager(context);
    }
}
