/*
 * End listener for the groupFollow hide animator that animateSwitch starts in progress mode. Only
 * onAnimationEnd acts: it sets groupFollow GONE, so it takes no layout space once hidden. The
 * other callbacks do nothing.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.view.View;

class ProgressHideAnimListener implements Animator.AnimatorListener {

    final UserCenterViewImpl owner;

    ProgressHideAnimListener(UserCenterViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.groupFollow.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
