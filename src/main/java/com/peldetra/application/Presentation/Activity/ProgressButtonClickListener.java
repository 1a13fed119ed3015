/*
 * Turns a tap on the follow toggle button into a presenter follow or unfollow call for the
 * activity's user id, chosen by the button's progress.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class ProgressButtonClickListener implements View.OnClickListener {
    final UserCenterViewImpl owner;

    ProgressButtonClickListener(UserCenterViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // An idle button starts following, a completed one undoes it
        if (owner.activity.buttonFollowToggle.getProgress() == 0) {
            owner.activity.userPresenter.follow(owner.activity.userId);
        } else if (owner.activity.buttonFollowToggle.getProgress() == 100) {
            owner.activity.userPresenter.unfollow(owner.activity.userId);
        }
    }
}
