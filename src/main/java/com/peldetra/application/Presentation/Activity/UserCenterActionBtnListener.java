package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Delegates the message button click to the user presenter.
 */
class UserCenterActionBtnListener implements View.OnClickListener {

    final UserCenterViewImpl owner;

    UserCenterActionBtnListener(UserCenterViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.userPresenter.onMessageButtonClick();
    }
}
