/*
 * Passes a tap on the settings group to the activity's tab presenter through onSettingsClick,
 * ignoring the tapped view.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class UserCenterSettingsClickListener implements View.OnClickListener {
    final UserCenterTabViewImpl owner;

    UserCenterSettingsClickListener(UserCenterTabViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.activity.tabPresenter.onSettingsClick();
    }
}
