/*
 * Guards the rotate animation started by WorkShareClickListener: rotateButton stops taking clicks
 * when the animation starts and takes them again at its end, after the presenter's continueUpdate
 * call.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;

class WorkShareAnimationListener implements Animator.AnimatorListener {

    final WorkShareClickListener owner;

    WorkShareAnimationListener(WorkShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.owner.activity.rotateButton.setClickable(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled Animator still calls onAnimationEnd after onAnimationCancel, so
        // continueUpdate runs and the button is re-enabled even then.
        owner.owner.activity.presenter.continueUpdate();
        owner.owner.activity.rotateButton.setClickable(true);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
