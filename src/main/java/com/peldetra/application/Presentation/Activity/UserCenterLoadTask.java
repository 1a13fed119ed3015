/*
 * Runnable that calls updateHeaderScroll on the user center activity with arguments 0 and false.
 */
package com.peldetra.application.Presentation.Activity;

class UserCenterLoadTask implements Runnable {

    final UserCenterActivity activity;

    UserCenterLoadTask(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateHeaderScroll(0, false);
    }
}
