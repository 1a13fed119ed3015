/*
 * Makes the right button unclickable for the length of the like animation, then likes the work at
 * currentIndex as it stands when the animation ends. Animator also calls onAnimationEnd after a
 * cancel, so the like is sent then too.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;

class HomeLikeAnimationListener implements Animator.AnimatorListener {
  final HomeLikeClickListener owner;

  HomeLikeAnimationListener(HomeLikeClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    owner.activity.rightButton.setClickable(false);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    owner.activity.presenter.likeWork(owner.activity.workList.get(owner.activity.currentIndex));
    owner.activity.rightButton.setClickable(true);
  }

  @Override
  public void onAnimationCancel(Animator animation) {

  }

  @Override
  public void onAnimationRepeat(Animator animation) {

  }
}
