package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.view.View;

/**
 * Plays the like animation; the like request is sent only after it ends.
 */
class AnimatedClickListener2 implements View.OnClickListener {
  final HomeActivity activity;

  AnimatedClickListener2(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Animator likeAnimator = activity.createLikeAnimator();
    likeAnimator.addListener(new AnimationEndListener2(this));
    likeAnimator.start();
  }
}
