/*
 * Pull-to-refresh callbacks for the home pager. Pulling down reloads the whole work list, while
 * pulling up reloads only the work on the current page, by its id. Both start the refresh icon
 * spinning.
 */
package com.peldetra.application.Presentation.Activity;

import android.support.v4.view.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WorkPullListener implements PullToRefreshBase.OnRefreshListener2<ViewPager> {
    final HomeActivity activity;

    WorkPullListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ViewPager> refreshView) {
        activity.presenter.loadWorkList();
        activity.spinRefreshIcon();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ViewPager> refreshView) {
        // The index comes from the refreshable pager itself, so its pages must line up with
        // workList positions for the id lookup to hit the right work.
        int currentIndex = refreshView.getRefreshableView().getCurrentItem();
        activity.presenter.loadWorkById(activity.workList.get(currentIndex).getId());
        activity.spinRefreshIcon();
    }
}
