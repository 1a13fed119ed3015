package com.peldetra.application.Presentation.Activity;

import android.media.MediaPlayer;

/**
 * When the second step's video finishes playing, the guide's controls are shown again and the next
 * tap plays it.
 */
class UserGuideStep2CompletionListener implements MediaPlayer.OnCompletionListener {
    final UserGuideActivity owner;

    UserGuideStep2CompletionListener(UserGuideActivity owner) {
        this.owner = owner;
    }

    /**
     * Only step2Paused is set here. Steps one and three keep their own flags.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        owner.setControlsVisible(true);
        owner.step2Paused = true;
    }
}
