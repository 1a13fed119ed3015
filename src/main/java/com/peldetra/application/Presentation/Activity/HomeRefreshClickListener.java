/*
 * Asks the presenter to load the work list again on each click; the clicked view is not read.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class HomeRefreshClickListener implements View.OnClickListener {
  final HomeActivity activity;

  HomeRefreshClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.presenter.loadWorkList();
  }
}
