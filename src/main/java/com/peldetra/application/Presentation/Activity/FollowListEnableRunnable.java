/*
 * A Runnable that calls autoRefresh(false) on the follow list activity's refresh layout when it
 * runs.
 */
package com.peldetra.application.Presentation.Activity;

class FollowListEnableRunnable implements Runnable {
    final FollowListActivity activity;

    FollowListEnableRunnable(FollowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.autoRefresh(false);
    }
}
