/*
 * End listener for the groupFans show animator that animateSwitch starts in progress mode. Only
 * onAnimationEnd acts: it sets groupFans VISIBLE when that animator finishes. The other callbacks
 * do nothing.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.view.View;

class ProfileShowAnimListener implements Animator.AnimatorListener {

    final UserCenterViewImpl owner;

    ProfileShowAnimListener(UserCenterViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.groupFans.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
