/*
 * Glide target for a video's file. Once the file is ready, its absolute path is handed as a Uri to
 * the scroll view's prepareVideo, along with the block and the video view.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule;

import android.net.Uri;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.Model.Block;

import java.io.File;

class VideoCacheTarget extends SimpleTarget<File> {
    final ScrollableFlowGridView scrollView;
    final Block block;
    final IjkVideoView videoView;

    VideoCacheTarget(ScrollableFlowGridView scrollView, Block block, IjkVideoView videoView) {
        this.scrollView = scrollView;
        this.block = block;
        this.videoView = videoView;
    }

    @Override
    public void onResourceReady(File sourceFile, GlideAnimation<? super File> animation) {
        // Uri.parse on a bare path yields a Uri with no scheme whose path is the file path.
        scrollView.prepareVideo(block, videoView, Uri.parse(sourceFile.getAbsolutePath()));
    }
}
