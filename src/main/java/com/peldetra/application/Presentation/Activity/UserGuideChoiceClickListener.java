/*
 * Toggles the video of the guide page now shown. Pages 2, 3 and 4 each pass their stored paused
 * flag, another flag and their video view to toggleVideo, and its result replaces the stored flag;
 * a tap on any other page does nothing.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class UserGuideChoiceClickListener implements View.OnClickListener {
    final UserGuideActivity owner;

    UserGuideChoiceClickListener(UserGuideActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (owner.flipper.indexOfChild(owner.flipper.getCurrentView())) {
            case 2:
                owner.step1Paused = owner.toggleVideo(owner.step1Paused, owner.isPlaying, owner.videoStep1);
                break;
            case 3:
                owner.step2Paused = owner.toggleVideo(owner.step2Paused, owner.isVideoPaused, owner.videoStep2);
                break;
            case 4:
                owner.step3Paused = owner.toggleVideo(owner.step3Paused, owner.isControlsShown, owner.videoStep3);
                break;
            default:
                break;
        }
    }
}
