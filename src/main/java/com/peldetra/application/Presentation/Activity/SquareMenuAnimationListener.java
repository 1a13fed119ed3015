/*
 * Locks the menu button while its rotate animation runs, so a tap cannot start an overlapping
 * animation. The button is unlocked after the presenter is notified. A cancelled Android animator
 * also calls onAnimationEnd, so the button is re-enabled either way.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;

class SquareMenuAnimationListener implements Animator.AnimatorListener {
    final SquareMenuClickListener parent;

    SquareMenuAnimationListener(SquareMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        parent.activity.presenter.onMenuAnimationEnd();
        parent.activity.buttonMenu.setClickable(true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        parent.activity.buttonMenu.setClickable(false);
    }
}
