package com.peldetra.application.Presentation.Activity;

import android.net.Uri;

import com.peldetra.application.Data.Entity.Works.GridContent;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;

import java.io.File;

/**
 * Same behaviour as HomeVideoFileTarget: registers the finished file under the content id and its
 * view.
 */
class HomeVideoPreloadTarget extends com.a.a.h.b.g<File> {
    final HomeActivity activity;
    final GridContent content;
    final IjkVideoView view;
    HomeVideoPreloadTarget(HomeActivity activity, GridContent content, IjkVideoView view) {
        this.activity = activity;
        this.content = content;
        this.view = view;
    }

    @Override
    public void a(File file, com.a.a.h.a.d<? super File> animation) {
        // Registering again under the same content id is left to registerVideo to handle.
        activity.registerVideo(content.getId(), view, Uri.parse(file.getAbsolutePath()));
    }
}
