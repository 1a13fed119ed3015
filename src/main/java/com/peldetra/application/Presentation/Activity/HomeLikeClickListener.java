/*
 * Builds a new like animator on every click, attaches the end listener and starts it; the like
 * itself is sent only when the animation ends.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.view.View;

class HomeLikeClickListener implements View.OnClickListener {
  final HomeActivity activity;

  HomeLikeClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Animator likeAnimator = activity.createLikeAnimator();
    likeAnimator.addListener(new HomeLikeAnimationListener(this));
    likeAnimator.start();
  }
}
