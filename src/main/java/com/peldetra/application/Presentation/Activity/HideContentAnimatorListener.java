/*
 * Makes the title bar's right button unclickable and hides the title view when a hide-content
 * animation starts, then makes the button clickable again when it ends, leaving the title hidden.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.view.View;

class HideContentAnimatorListener implements Animator.AnimatorListener {
    final UserCenterViewImpl owner;

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.titleBar.getRightButton().setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.activity.titleBar.getRightButton().setClickable(false);
        owner.activity.titleBar.getTitleView().setVisibility(View.GONE);
    }

    HideContentAnimatorListener(UserCenterViewImpl owner) {
        this.owner = owner;
    }
}
