/*
 * Passes a tap on the info group to the activity's tab presenter through onInfoClick, ignoring
 * which view was tapped.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class UserCenterInfoClickListener implements View.OnClickListener {
    final UserCenterTabViewImpl owner;

    @Override
    public void onClick(View view) {
        owner.activity.tabPresenter.onInfoClick();
    }

    UserCenterInfoClickListener(UserCenterTabViewImpl owner) {
        this.owner = owner;
    }
}
