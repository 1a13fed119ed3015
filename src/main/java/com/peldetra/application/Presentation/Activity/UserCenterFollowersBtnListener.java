package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Delegates the followers button click to the user presenter.
 */
class UserCenterFollowersBtnListener implements View.OnClickListener {

    final UserCenterViewImpl owner;

    UserCenterFollowersBtnListener(UserCenterViewImpl owner) {
        this.owner = owner;
    }

    /**
     * tabPresenter is not used here. userPresenter is read from the activity at click time, not
     * when the listener is built.
     */
    @Override
    public void onClick(View v) {
        owner.activity.userPresenter.onFollowersButtonClick();
    }
}
