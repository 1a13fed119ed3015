/*
 * Passes a tap on the likes group to the activity's tab presenter through onLikesClick, ignoring
 * the tapped view.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class UserCenterLikesClickListener implements View.OnClickListener {
    final UserCenterTabViewImpl owner;

    @Override
    public void onClick(View view) {
        owner.activity.tabPresenter.onLikesClick();
    }

    UserCenterLikesClickListener(UserCenterTabViewImpl owner) {
        this.owner = owner;
    }
}
