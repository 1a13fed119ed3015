package com.peldetra.application.Presentation.Activity;

import android.media.MediaPlayer;

/**
 * When the third step's video finishes playing, the guide's controls are shown again and the next
 * tap plays it.
 */
class UserGuideStep3CompletionListener implements MediaPlayer.OnCompletionListener {
    final UserGuideActivity owner;

    UserGuideStep3CompletionListener(UserGuideActivity owner) {
        this.owner = owner;
    }

    /**
     * Only step3Paused is set here. The earlier steps' flags are left as they are.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        owner.setControlsVisible(true);
        owner.step3Paused = true;
    }
}
