/*
 * Closes the follow-list screen on click by calling finish on the object its owner holds.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class ListBackClickListener implements View.OnClickListener {

    final FollowListViewImpl owner;

    ListBackClickListener(FollowListViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.finish();
    }
}
