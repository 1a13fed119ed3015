/*
 * Shows the activity's follow group once the reveal animation ends. Start, repeat and cancel do
 * nothing, and Android's Animator also calls onAnimationEnd after a cancel, so a cancelled reveal
 * still shows the group.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.view.View;

class RevealAnimatorListener implements Animator.AnimatorListener {
    final UserCenterViewImpl owner;

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.activity.groupFollow.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    RevealAnimatorListener(UserCenterViewImpl owner) {
        this.owner = owner;
    }
}
