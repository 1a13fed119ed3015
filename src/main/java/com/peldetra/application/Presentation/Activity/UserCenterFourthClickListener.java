package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Sends taps on the likes group to the tab presenter.
 */
class UserCenterFourthClickListener implements View.OnClickListener {
    final UserCenterViewImpl2 owner;

    @Override
    public void onClick(View view) {
        owner.activity.tabPresenter.onLikesClick();
    }

    UserCenterFourthClickListener(UserCenterViewImpl2 owner) {
        this.owner = owner;
    }
}
