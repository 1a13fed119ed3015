package com.peldetra.application.Presentation.Activity;

import android.support.v4.view.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.peldetra.application.Data.Entity.Works.WorkProfile;

/**
 * Pull-to-refresh listener for the home pager: pulling from the start refreshes, pulling from the
 * end loads more.
 */
class WorkPullListener implements PullToRefreshBase.OnRefreshListener2<ViewPager> {
    final HomeActivity activity;

    WorkPullListener(HomeActivity attom) {
        activity = attom;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ViewPager> finalView) {
        // Reloads the works list from the start.
        activity.presenter.loadWorkList();
        activity.spinRefreshIcon();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ViewPager> finalView) {
        // The id of the page being shown is the anchor for loading the next batch.
        int currentIndex = finalView.getRefreshableView().getCurrentItem();
        // Throws if workList has no entry at the pager's current item, for example while the list
        // is empty.
        activity.presenter.loadWorkById(((WorkProfile) activity.workList.get(currentIndex)).getId());
        activity.spinRefreshIcon();
    }
}
