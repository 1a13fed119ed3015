/*
 * Pairs a video view with a boolean autoPlay flag; both fields are public and can be changed after
 * construction.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;

class VideoHolder {
    public VideoHolder(IjkVideoView videoView, boolean autoPlay) {
        this.videoView = videoView;
        this.autoPlay = autoPlay;
    }

    public IjkVideoView videoView;
    public boolean autoPlay;
}
