package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Sends taps on the settings group to the tab presenter.
 */
class UserCenterFirstClickListener implements View.OnClickListener {
    final UserCenterViewImpl2 owner;

    UserCenterFirstClickListener(UserCenterViewImpl2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.tabPresenter.onSettingsClick();
    }
}
