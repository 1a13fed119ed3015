/*
 * Handles clicks inside a follow-list row. It looks up the row's FollowInfo in the adapter reached
 * through owner.owner. Only when the clicked view is a CircularProgressButton does it hand the
 * presenter that item, the button and the position to toggle the follow; other clicks do nothing.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

import com.peldetra.application.Data.Entity.FollowInfo;
import com.peldetra.application.Presentation.Framework.CircularProgressButton.CircularProgressButton;
import com.peldetra.application.Presentation.adapter.OnViewClickListener;

class FollowListButtonClickListener implements OnViewClickListener {

    final FollowListViewImpl owner;

    FollowListButtonClickListener(FollowListViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onItemViewClick(int position, View view) {
        FollowInfo info = owner.owner.adapter.getItem(position);
        if (view instanceof CircularProgressButton) {
            owner.owner.presenter.toggleFollow(info, (CircularProgressButton) view, position);
        }
    }
}
