package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Sends taps on the info group to the tab presenter.
 */
class UserCenterThirdClickListener implements View.OnClickListener {
    final UserCenterViewImpl2 owner;

    @Override
    public void onClick(View view) {
        owner.activity.tabPresenter.onInfoClick();
    }

    UserCenterThirdClickListener(UserCenterViewImpl2 owner) {
        this.owner = owner;
    }
}
