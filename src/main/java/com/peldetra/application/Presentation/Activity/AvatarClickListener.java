/*
 * Avatar tap handler that opens the activity's photo picker popup, passing the tapped view and an
 * AvatarPickCallback that receives the pick.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {

    final UserCenterViewImpl owner;

    AvatarClickListener(UserCenterViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.resultHandler.show(v, new AvatarPickCallback(this));
    }
}
