/*
 * Makes the title bar's right button unclickable while a show-content animation runs; at the end
 * the button is clickable again and the title view is made visible, so the title comes back only
 * after the animation.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.view.View;

class ShowContentAnimatorListener implements Animator.AnimatorListener {
    final UserCenterViewImpl owner;

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.titleBar.getRightButton().setClickable(true);
        owner.activity.titleBar.getTitleView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.activity.titleBar.getRightButton().setClickable(false);
    }

    ShowContentAnimatorListener(UserCenterViewImpl owner) {
        this.owner = owner;
    }
}
