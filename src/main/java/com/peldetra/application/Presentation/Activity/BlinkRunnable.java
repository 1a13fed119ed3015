package com.peldetra.application.Presentation.Activity;

import com.peldetra.application.R;

/**
 * One blink step: it sets the avatar image for the current state, then schedules the opposite
 * state with the index lowered by one, so it stops when index reaches 0.
 */
class BlinkRunnable implements Runnable {
    final HomeActivity activity;
    final int index;
    final boolean visible;

    BlinkRunnable(HomeActivity activity, int index, boolean visible) {
        this.activity = activity;
        this.index = index;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (activity.avatarView != null &&  index > 0) {
            if (visible) {
                activity.avatarView.setImageResource(R.drawable.home_remembered);
            } else {
                activity.avatarView.setImageResource(R.drawable.home_forgot);
            }
            activity.scheduleAvatarBlink(!visible, index - 1);
        }
    }
}
