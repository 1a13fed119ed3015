/*
 * Opens a user's page when a follow-list row is clicked. The user id comes from the adapter item
 * at the clicked position and goes to the presenter; the clicked view itself is ignored.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

import com.peldetra.application.Presentation.adapter.OnViewClickListener;

class FollowListItemClickListener implements OnViewClickListener {

    final FollowListViewImpl owner;

    FollowListItemClickListener(FollowListViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onItemViewClick(int position, View view) {
        String userId = owner.owner.adapter.getItem(position).getId();
        owner.owner.presenter.openUserCenter(userId);
    }
}
