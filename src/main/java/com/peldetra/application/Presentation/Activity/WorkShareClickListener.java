package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.view.View;

/**
 * Plays the rotate animation, and the share starts only once it ends.
 */
class WorkShareClickListener implements View.OnClickListener {

    final WorkActivityViewImpl owner;

    WorkShareClickListener(WorkActivityViewImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The animator comes from the activity. This listener decides only what happens around it,
        // not its duration or angle.
        Animator animator = owner.activity.getRotateAnimator();
        // A new listener is added on every click; repeated clicks add more listeners if the
        // animator is shared.
        animator.addListener(new WorkShareAnimationListener(this));
        animator.start();
    }
}
