package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Sends taps on the works group to the tab presenter.
 */
class UserCenterSecondClickListener implements View.OnClickListener {
    final UserCenterViewImpl2 owner;

    @Override
    public void onClick(View view) {
        owner.activity.tabPresenter.onWorksClick();
    }

    UserCenterSecondClickListener(UserCenterViewImpl2 owner) {
        this.owner = owner;
    }
}
