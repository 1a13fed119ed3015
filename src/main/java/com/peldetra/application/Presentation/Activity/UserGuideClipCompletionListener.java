package com.peldetra.application.Presentation.Activity;

import android.media.MediaPlayer;

/**
 * When the clip finishes playing, the guide's controls are shown again and the next tap plays it.
 */
class UserGuideClipCompletionListener implements MediaPlayer.OnCompletionListener {
    final UserGuideActivity owner;

    UserGuideClipCompletionListener(UserGuideActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        owner.setControlsVisible(true);
        owner.firstRun = true;
    }
}
