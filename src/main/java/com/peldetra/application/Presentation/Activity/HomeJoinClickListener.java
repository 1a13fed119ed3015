package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Asks the home presenter to open the join screen.
 */
class HomeJoinClickListener implements View.OnClickListener {
    final HomeActivity activity;
    HomeJoinClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every tap is passed on; the clicked view is not checked.
        activity.presenter.onJoinClick();
    }
}
