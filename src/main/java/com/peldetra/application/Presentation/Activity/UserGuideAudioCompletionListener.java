package com.peldetra.application.Presentation.Activity;

import android.media.MediaPlayer;

/**
 * When the audio finishes playing, the guide's controls are shown again and the next tap plays it.
 */
class UserGuideAudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final UserGuideActivity owner;

    UserGuideAudioCompletionListener(UserGuideActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        owner.setControlsVisible(true);
        owner.showControls = true;
    }
}
