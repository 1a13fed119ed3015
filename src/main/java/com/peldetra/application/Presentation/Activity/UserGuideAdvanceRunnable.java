/*
 * Runnable that calls the guide activity's initVideoViews when it runs, so that setup can be
 * posted for later.
 */
package com.peldetra.application.Presentation.Activity;

class UserGuideAdvanceRunnable implements Runnable {
    final UserGuideActivity owner;

    UserGuideAdvanceRunnable(UserGuideActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.initVideoViews();
    }
}
