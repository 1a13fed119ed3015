package com.peldetra.application.Presentation.Activity;

import android.animation.Animator;
import android.view.View;

class SquareRefreshClickListener implements View.OnClickListener {
    final SquareActivity activity;

    SquareRefreshClickListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Animator anim = activity.createRotateAnimator();
        anim.addListener(new SquareAnimationListener(this));
        anim.start();
    }
}
