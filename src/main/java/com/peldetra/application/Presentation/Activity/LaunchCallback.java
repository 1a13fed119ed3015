/*
 * The presenter drives the splash screen through these callbacks. bindViews must run first,
 * because playSplashVideo and releaseSplashVideo read activity.videoView. An upgrade check ends in
 * one of three ways: a forced upgrade shows a dialog and moves on to nothing from here, while the
 * no-update and recommended-upgrade cases both go on to the home screen through
 * startHomeWithUpgrade.
 */
package com.peldetra.application.Presentation.Activity;

import android.net.Uri;
import android.widget.ImageView;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialog;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;
import com.peldetra.application.Presentation.view.LaunchView;

/**
 * LaunchView implementation for the splash screen: binds the splash image and video and shows the
 * update prompt.
 */
class LaunchCallback implements LaunchView {
    final LaunchActivity activity;

    LaunchCallback(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindViews() {
        activity.splashImage = (ImageView) activity.findViewById(R.id.splash_image);
        activity.videoView = (IjkVideoView) activity.findViewById(R.id.splash_video);
    }

    @Override
    public void showForceUpgrade(final String prompt, final String url) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.show();
        dialog.setTitleText(activity.getString(2131099750));
        dialog.setMessageText(prompt);
        // The positive button's listener keeps the url, so a tap opens that download link through
        // UpdateDialogListener.
        dialog.setPositive(activity.getString(2131099749), new UpdateDialogListener
                (LaunchCallback.this, url));
    }

    @Override
    public void playSplashVideo() {
        // Builds an android.resource URI that points at a resource bundled in this package, so the
        // splash video plays from inside the app rather than over the network.
        Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/2131034115");
        activity.setupPlayerWithUri(activity.videoView, uri);
    }

    @Override
    public void showNoUpdate() {
        // Goes home with no upgrade.
        activity.startHomeWithUpgrade(false, null, null);
    }

    @Override
    public void showRecommendUpgrade(String prompt, String url) {
        // Passes the upgrade prompt and download URL on so the home screen can offer the upgrade.
        activity.startHomeWithUpgrade(true, prompt, url);
    }

    @Override
    public void releaseSplashVideo() {
        // Releases the player attached to videoView; call it once the splash video is no longer
        // needed.
        activity.releasePlayer(activity.videoView);
    }

    @Override
    public void showCheckinProgress() {

    }

    @Override
    public void dismissLoading() {

    }
}
