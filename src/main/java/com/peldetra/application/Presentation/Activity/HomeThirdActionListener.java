package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Sends the third action click on to the home presenter.
 */
class HomeThirdActionListener implements View.OnClickListener {
    final HomeActivity activity;
    HomeThirdActionListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.presenter.onThirdActionClick();
    }
}
