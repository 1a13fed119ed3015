package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;

/**
 * Starts a video view when posted, for example after a delay.
 */
class VideoStartTask implements Runnable {
    final ScrollableFlowGridView scrollView;
    final IjkVideoView videoView;

    VideoStartTask(ScrollableFlowGridView scrollView, IjkVideoView videoView) {
        this.scrollView = scrollView;
        this.videoView = videoView;
    }

    @Override
    public void run() {
        videoView.start();
    }
}
