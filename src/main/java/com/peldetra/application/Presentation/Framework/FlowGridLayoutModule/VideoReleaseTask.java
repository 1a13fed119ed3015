/*
 * Runnable that tears down a video view when it runs. Without background play, it stops and
 * releases the player and stops background play; otherwise it moves the view to the background.
 * Either way it removes the key from the scroll view's videoHolders.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;

/**
 * Runnable that starts the given video view's playback when it runs, so a start can be queued on a
 * handler or delayed.
 */
class VideoReleaseTask implements Runnable {
    final ScrollableFlowGridView scrollView;
    final IjkVideoView videoView;
    final String key;

    VideoReleaseTask(ScrollableFlowGridView scrollView, IjkVideoView videoView, String key) {
        this.scrollView = scrollView;
        this.videoView = videoView;
        this.key = key;
    }

    @Override
    public void run() {
        if (!videoView.isBackgroundPlayEnabled()) {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.stopBackgroundPlay();
        } else {
            videoView.enterBackground();
        }
        scrollView.videoHolders.remove(key);
    }
}
