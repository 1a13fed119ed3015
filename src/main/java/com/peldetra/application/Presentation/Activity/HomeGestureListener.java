/*
 * Turns a single tap on the home pager into a request to load the work shown on the current page.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HomeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HomeActivity activity;

    HomeGestureListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent ev) {
        // The pager's current item indexes workList, so the list must have an entry at that
        // position or get throws.
        activity.presenter.loadWork(activity.workList.get(activity.viewPager.getCurrentItem()));
        return super.onSingleTapUp(ev);
    }
}
