package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Sends the second action click on to the home presenter.
 */
class HomeSecondActionListener implements View.OnClickListener {
    final HomeActivity activity;
    HomeSecondActionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.onSecondActionClick();
    }
}
