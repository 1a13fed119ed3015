package com.peldetra.application.Presentation.Activity;

import android.media.MediaPlayer;

/**
 * When the video finishes playing, the guide's controls are shown again and the next tap plays it.
 */
class UserGuideVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final UserGuideActivity owner;

    UserGuideVideoCompletionListener(UserGuideActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        owner.setControlsVisible(true);
        owner.autoPlayEnabled = true;
    }
}
