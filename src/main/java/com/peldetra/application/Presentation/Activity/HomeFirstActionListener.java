package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Sends the first action click on to the home presenter.
 */
class HomeFirstActionListener implements View.OnClickListener{
  final HomeActivity activity;
  HomeFirstActionListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.presenter.onFirstActionClick();
  }
}
