package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.view.View;

/**
 * Runs the refresh animation first and passes the click on to the presenter only when the
 * animation ends.
 */
class HomeSquareClickListener implements View.OnClickListener {
    final HomeViewImpl view;

    HomeSquareClickListener(HomeViewImpl view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // A new animator for each tap; the tapped view is not used, only the activity's animator.
        Animator createAnimator = view.activity.createRefreshAnimator();
        createAnimator.addListener(new HomeSquareAnimationListener(this));
        createAnimator.start();
    }
}
