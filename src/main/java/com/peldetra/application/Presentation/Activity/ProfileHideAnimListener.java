/*
 * End listener for the groupFans hide animator that animateSwitch starts in profile mode. Only
 * onAnimationEnd acts: it sets groupFans GONE, so the group takes no layout space once hidden. The
 * other callbacks do nothing.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.view.View;

class ProfileHideAnimListener implements Animator.AnimatorListener {

    final UserCenterViewImpl owner;

    ProfileHideAnimListener(UserCenterViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.groupFans.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
