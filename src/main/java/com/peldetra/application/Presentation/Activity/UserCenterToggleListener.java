/*
 * Title-bar right-button handler that flips isHeaderVisible and asks userPresenter to switch edit
 * mode to the new value. Turning it off is gated by tabPresenter.canToggleEditMode; turning it on
 * is not.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class UserCenterToggleListener implements View.OnClickListener {

    final UserCenterViewImpl owner;

    UserCenterToggleListener(UserCenterViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.isHeaderVisible = !owner.activity.isHeaderVisible;
        // Example: the flag is true and a click makes it false. If canToggleEditMode returns
        // false, the flag goes back to true and no presenter call is made.
        if (!owner.activity.isHeaderVisible) {
            if (owner.activity.tabPresenter.canToggleEditMode()) {
                owner.activity.userPresenter.toggleEditMode(owner.activity.isHeaderVisible);
            } else {
                // Switching back is not allowed right now, so undo the toggle
                owner.activity.isHeaderVisible = !owner.activity.isHeaderVisible;
            }
        } else {
            owner.activity.userPresenter.toggleEditMode(owner.activity.isHeaderVisible);
        }
    }
}
