package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Hides the list footer; it is meant to be posted to run later.
 */
class FollowListHideRunnable implements Runnable {
    final FollowListViewImpl owner;

    FollowListHideRunnable(FollowListViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.footerView.setVisibility(View.GONE);
    }
}
