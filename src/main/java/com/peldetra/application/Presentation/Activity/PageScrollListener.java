/*
 * Moves the bottom bar horizontally with the pull offset, but only while currentIndex is 0.
 */
package com.peldetra.application.Presentation.Activity;

import android.support.v4.view.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PageScrollListener implements PullToRefreshBase.OnPullPosListener<ViewPager> {
    final HomeActivity activity;

    PageScrollListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullPosChanged(int value) {
        if (activity.currentIndex == 0) {
            // scrollTo sets an absolute offset, so a value of 40 shifts the content 40 pixels
            // left, and 0 restores it.
            activity.bottomBar.scrollTo(value, 0);
        }
    }
}
