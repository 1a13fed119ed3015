/*
 * Splash screen. onCreate builds a CheckinPresenter with LaunchCallback and has it bind views.
 * onStart begins the update check and the splash video, and onStop releases the video. startHome
 * opens HomeActivity with the upgrade flag, prompt and download URL as the extras HomeActivity
 * reads in onCreate, then finishes the launching activity. setupPlayerWithUri and releasePlayer
 * hold the looping-play and release steps for an IjkVideoView.
 */
package com.peldetra.application.Presentation.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.peldetra.application.Presentation.Framework.BaseActivity;
import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget.IjkVideoView;
import com.peldetra.application.Presentation.Interaction.CheckinPresenter;
import com.peldetra.application.Presentation.view.LaunchView;

public class LaunchActivity extends BaseActivity{

    CheckinPresenter presenter;

    IjkVideoView videoView;
    ImageView splashImage;
    boolean navigated = false;

    LaunchView listener = new LaunchCallback(this);

    /**
     * Both branches store the flag under "is_recommend_upgrade", so HomeActivity always finds it
     * set explicitly. Null prompt or URL values are stored as given. Finishing the caller removes
     * the splash from the back stack.
     */
    static void startHome(Activity activity, boolean isRecommendUpgrade, String upgradePrompt, String downloadUrl) {
        Intent homeIntent = new Intent();
        if (isRecommendUpgrade) {
            homeIntent.putExtra("is_recommend_upgrade", true);
        } else {
            homeIntent.putExtra("is_recommend_upgrade", false);
        }
        homeIntent.putExtra("key_upgrade_prompt", upgradePrompt);
        homeIntent.putExtra("key_upgrade_download_url", downloadUrl);
        homeIntent.setClass(activity, HomeActivity.class);
        activity.startActivity(homeIntent);
        activity.finish();
    }

    /**
     * Same rule as the home screen: a player not in background play is stopped, released and taken
     * out of background play, while one in background play only enters background.
     */
    void releasePlayer(IjkVideoView videoView){
        if (!videoView.isBackgroundPlay()){
            videoView.stopPlayback();
            videoView.release(true);
            videoView.stopBackgroundPlay();
        } else {
            videoView.enterBackground();
        }
    }

    /**
     * The URI is set before looping and start, so playback begins on the new source and repeats.
     */
    void setupPlayerWithUri(IjkVideoView videoView, Uri videoUri){
        videoView.setVideoURI(videoUri);
        videoView.setLooping(true);
        videoView.start();
    }

    void startHomeWithUpgrade(boolean isRecommend, String upgradePrompt, String downloadUrl) {
        startHome(this, isRecommend, upgradePrompt, downloadUrl);
    }

    @Override
    public void finish() {
        super.finish();
        // Uses its own exit animation, unlike the other screens' second resource.
        overridePendingTransition(2130968588, 2130968593);
    }

    void initPresenter() {
        presenter = new CheckinPresenter(listener, this);
        presenter.bindViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130968586, 2130968588);
        setContentView(2130903086);
        com.g.a.a_2.a(true);
        initPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.checkUpdate();
        // The splash video plays after the update check begins, and onStop releases it.
        presenter.playSplashVideo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.releaseSplashVideo();
    }
}
