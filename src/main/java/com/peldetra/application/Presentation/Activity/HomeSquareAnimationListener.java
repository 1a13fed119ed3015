package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;

/**
 * While the animation runs, the content layout is not clickable, so repeated taps cannot stack
 * animations.
 */
class HomeSquareAnimationListener implements Animator.AnimatorListener {
    final HomeSquareClickListener clickListener;

    HomeSquareAnimationListener(HomeSquareClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        clickListener.view.activity.contentLayout.setClickable(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // If the animation is cancelled, the layout may stay unclickable, since only
        // onAnimationEnd turns clicking back on.
        clickListener.view.activity.presenter.onContentLayoutClick();
        // Clicking comes back only after the presenter call returns, so taps stay blocked until
        // then.
        clickListener.view.activity.contentLayout.setClickable(true);
    }

    /**
     * Left empty, so a cancelled animation neither calls the presenter nor turns clicking back on.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
