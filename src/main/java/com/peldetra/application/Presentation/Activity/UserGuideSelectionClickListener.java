/*
 * Toggles the video of the current guide page on tap. For pages 2, 3 and 4 the page's stored
 * paused flag is replaced by toggleVideo's result, with each page's own second flag and video view
 * passed in; other pages ignore the tap.
 */
package com.peldetra.application.Presentation.Activity;

import android.view.View;

class UserGuideSelectionClickListener implements View.OnClickListener {
    final UserGuideActivity owner;

    UserGuideSelectionClickListener(UserGuideActivity owner) {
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
