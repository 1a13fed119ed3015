/*
 * Handles taps on buttonFollow, the following-count button, by calling
 * userPresenter.onFollowButtonClick with no arguments.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class UserCenterFollowBtnListener implements View.OnClickListener {

    final UserCenterViewImpl owner;

    UserCenterFollowBtnListener(UserCenterViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.userPresenter.onFollowButtonClick();
    }
}
