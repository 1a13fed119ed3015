/*
 * Glide target for a preloaded video file; once the file is ready it registers that file with
 * HomeActivity under the content id, for the given player view.
 */
package com.peldetra.application.Presentation.Activity;

import android.net.Uri;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.peldetra.application.Data.Entity.Works.GridContent;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;

import java.io.File;

class HomeVideoPreloadTarget extends SimpleTarget<File> {
    final HomeActivity activity;
    final GridContent content;
    /**
     * Content and view are fixed at construction, because Glide delivers the file later on a
     * callback that carries neither.
     */
    final IjkVideoView view;
    HomeVideoPreloadTarget(HomeActivity activity, GridContent content, IjkVideoView view) {
        this.activity = activity;
        this.content = content;
        this.view = view;
    }

    @Override
    public void onResourceReady(File file, GlideAnimation<? super File> animation) {
        // Runs only after Glide has the file on disk, so the player is given a local path rather
        // than a remote address.
        activity.registerVideo(content.getId(), view, Uri.parse(file.getAbsolutePath()));
    }
}
