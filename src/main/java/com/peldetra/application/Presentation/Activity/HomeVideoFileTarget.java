/*
 * Glide target that receives a downloaded video file and passes it to HomeActivity.registerVideo
 * under the content's id, together with the player view it belongs to.
 */
package com.peldetra.application.Presentation.Activity;

import android.net.Uri;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.peldetra.application.Data.Entity.Works.GridContent;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;

import java.io.File;

class HomeVideoFileTarget extends SimpleTarget<File> {
    final HomeActivity activity;
    /**
     * Captured when the request is made, so the asynchronous callback still knows which grid item
     * and player the file is for.
     */
    final GridContent content;
    final IjkVideoView view;
    HomeVideoFileTarget(HomeActivity activity, GridContent content, IjkVideoView view) {
        this.activity = activity;
        this.content = content;
        this.view = view;
    }

    @Override
    public void onResourceReady(File file, GlideAnimation<? super File> animation) {
        // The URI is parsed from a bare absolute path, so it has no scheme, unlike an
        // android.resource or http URI.
        activity.registerVideo(content.getId(), view, Uri.parse(file.getAbsolutePath()));
    }
}
