package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Asks the home presenter to open the user center.
 */
class HomeUserCenterClickListener implements View.OnClickListener{
  final HomeActivity activity;
  HomeUserCenterClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Every tap is passed on; the clicked view is not checked.
    activity.presenter.onUserCenterClick();
  }
}
