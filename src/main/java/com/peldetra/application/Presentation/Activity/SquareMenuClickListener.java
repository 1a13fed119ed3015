/*
 * Each click builds a new rotate animator from the activity, attaches a listener that blocks
 * further clicks until it ends, and then starts it.
 */
package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.view.View;

class SquareMenuClickListener implements View.OnClickListener {
    final SquareActivity activity;

    SquareMenuClickListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Animator anim = activity.createRotateAnimator();
        anim.addListener(new SquareMenuAnimationListener(this));
        anim.start();
    }
}
