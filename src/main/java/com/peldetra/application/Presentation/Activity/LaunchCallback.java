package com.peldetra.application.Presentation.Activity;

import android.net.Uri;
import android.widget.ImageView;

import com.peldetra.application.R;
import com.peldetra.application.Presentation.Framework.CustomView.dialog.ConfirmDialog;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;
import com.peldetra.application.Presentation.view.ActionView;

/**
 * ActionView implementation for the splash screen: binds the splash image and video and shows the
 * update prompt.
 */
class LaunchCallback implements ActionView {
    final LaunchActivity activity;

    LaunchCallback(LaunchActivity attom) {
        activity = attom;
    }

    @Override
    public void bindViews() {
        activity.splashImage = (ImageView) activity.findViewById(R.id.splash_image);
        activity.videoView = (IjkVideoView) activity.findViewById(R.id.splash_video);
    }

    @Override
    public void showUpdateDialog(final String apkpath, final String force) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        // The dialog is shown before its title, message and button are set.
        dialog.show();
        dialog.setTitleText(activity.getString(2131099750));
        dialog.setMessageText(apkpath);
        dialog.setPositive(activity.getString(2131099749), new UpdateDialogListener
                (LaunchCallback.this, force));
    }

    @Override
    public void playSplashVideo() {
        // Plays the bundled raw resource through an android.resource URI built from the package
        // name.
        Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/2131034115");
        activity.setupPlayerWithUri(activity.videoView, uri);
    }

    @Override
    public void navigateHome() {
        // Goes home with no upgrade and no credentials.
        activity.startHomeWithUpgrade(false, null, null);
    }

    @Override
    public void showLoginPrompt(String account, String password) {
        // Passes the stored account and password on so the home screen can sign in.
        activity.startHomeWithUpgrade(true, account, password);
    }

    @Override
    public void stopSplashVideo() {
        activity.releasePlayer(activity.videoView);
    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoPrepared() {

    }
}
