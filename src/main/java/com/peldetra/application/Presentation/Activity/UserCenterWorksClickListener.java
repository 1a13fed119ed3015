package com.peldetra.application.Presentation.Activity;

import android.view.View;

/**
 * Passes a tap on the works group to the activity's tab presenter through onWorksClick, ignoring
 * the tapped view.
 */
class UserCenterWorksClickListener implements View.OnClickListener {
    final UserCenterTabViewImpl owner;

    @Override
    public void onClick(View view) {
        owner.activity.tabPresenter.onWorksClick();
    }

    UserCenterWorksClickListener(UserCenterTabViewImpl owner) {
        this.owner = owner;
    }
}
