/*
 * Hides the list footer and then detaches it from the work list.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Delayed footer hide posted by hideWorkListLoading.
 */
class HideFooterTask implements Runnable {

    final SquareViewImpl owner;

    HideFooterTask(SquareViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.footerView.setVisibility(View.GONE);
        // Removal needs an adapter to be set and a footer to be attached. SquareScrollListener
        // adds the footer back on a later scroll-state change whenever the footer count is below
        // one.
        if (owner.activity.listView.getAdapter() != null &&
                owner.activity.listView.getFooterViewsCount() > 0) {
            owner.activity.listView.removeFooterView(owner.activity.footerView);
        }
    }
}
