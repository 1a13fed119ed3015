/*
 * Left title-bar button handler for the user center that finishes UserCenterActivity.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class UserCenterCloseListener implements View.OnClickListener {

    final UserCenterViewImpl owner;

    UserCenterCloseListener(UserCenterViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
