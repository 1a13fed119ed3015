/*
 * Sets the pull, release and refreshing labels on every pull event whose direction is from the
 * start or from the end. Both directions use the same string resource, so all three states show
 * one text. Any other mode leaves the labels unchanged.
 */
package com.peldetra.application.Presentation.Activity;

import android.support.v4.view.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullLabelListener implements PullToRefreshBase.OnPullEventListener<ViewPager> {
    final HomeActivity activity;

    PullLabelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ViewPager> refreshView,
                            PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        // The labels are set again on each event rather than once, so text set elsewhere is
        // overwritten while a pull is under way.
        if (direction.equals(PullToRefreshBase.Mode.PULL_FROM_START)) {
            refreshView.getLoadingLayoutProxy().setPullLabel(activity.getString(2131099849));
            refreshView.getLoadingLayoutProxy().setReleaseLabel(activity.getString(2131099849));
            refreshView.getLoadingLayoutProxy().setRefreshingLabel(activity.getString(2131099849));
        } else if (direction.equals(PullToRefreshBase.Mode.PULL_FROM_END)) {
            refreshView.getLoadingLayoutProxy().setPullLabel(activity.getString(2131099849));
            refreshView.getLoadingLayoutProxy().setReleaseLabel(activity.getString(2131099849));
            refreshView.getLoadingLayoutProxy().setRefreshingLabel(activity.getString(2131099849));
        }
    }
}
