/*
 * Plays a three-step guide, with one video for each step, inside a ViewFlipper. onCreate binds the
 * control buttons, hides the previous button and disables next. onStart posts
 * UserGuideAdvanceRunnable to run 100 ms later. initVideoViews inflates the video stub once,
 * points each TextureVideoView at a raw resource, attaches the click and completion listeners and
 * then enables next. The boolean fields record play, pause and control state for each step, and
 * finish records in UserPrefs that the guide has been shown.
 */
package com.peldetra.application.Presentation.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.peldetra.application.Presentation.Framework.BaseActivity;
import com.peldetra.application.Presentation.Framework.VideoView.TextureVideoView;
import com.peldetra.application.R;
import com.peldetra.application.util.UserPrefs;

public class UserGuideActivity extends BaseActivity {

    ImageButton buttonPrev;
    ImageButton buttonNext;
    ImageButton buttonSkip;
    ImageButton buttonClose;
    ViewFlipper flipper;
    TextureVideoView videoStep1;
    TextureVideoView videoStep2;
    TextureVideoView videoStep3;
    ImageView imageStep1;
    ImageView imageStep2;
    ImageView imageStep3;
    ImageView imageStart;
    ViewGroup groupControls;
    ImageView imagePlayIcon;



    /**
     * Each step starts with its paused flag true. In toggleVideo a true isPaused means the video
     * starts, so the first toggle plays the video.
     */
    boolean isPlaying = false;
    boolean isVideoPaused = false;
    boolean isControlsShown = false;
    boolean step1Paused = true;
    boolean step2Paused = true;
    boolean step3Paused = true;


    /**
     * GONE removes the play icon and the controls from layout rather than only hiding them.
     */
    void setControlsVisible(boolean visible) {
        if (visible) {
            imagePlayIcon.setVisibility(View.VISIBLE);
            groupControls.setVisibility(View.VISIBLE);
        } else {
            imagePlayIcon.setVisibility(View.GONE);
            groupControls.setVisibility(View.GONE);
        }
    }

    /**
     * When isPaused is true it plays and hides the controls; otherwise it pauses and shows
     * them. The result is the new paused state; pause is not read.
     */
    boolean toggleVideo(boolean isPaused, boolean pause, TextureVideoView videoView) {
        if (isPaused) {
            videoView.start();
            setControlsVisible(false);
            return false;
        }
        videoView.pause();
        setControlsVisible(true);
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130968588, 2130968589);
        // Runs on every call to finish, so any exit through finish marks the guide as shown.
        UserPrefs.setUserGuideShown();
    }

    void initVideoViews() {

        ViewStub stub = (ViewStub) findViewById(R.id.stub_video);
        // The stub leaves the layout once inflated, so a later start keeps the pages set up then.
        if (stub == null) {
            return;
        }
        stub.inflate();
        // Each video is addressed by an android.resource URI built from the package name and a raw
        // resource ID.
        String video1Path = "android.resource://" + getPackageName() + "/2131034112";
        String video2Path = "android.resource://" + getPackageName() + "/2131034113";
        String video3Path = "android.resource://" + getPackageName() + "/2131034114";

        flipper = (ViewFlipper) findViewById(R.id.viewflipper);
        imageStep1 = (ImageView) findViewById(R.id.image_step1);
        imageStep2 = (ImageView) findViewById(R.id.image_step2);
        imageStep3 = (ImageView) findViewById(R.id.image_step3);
        videoStep1 = (TextureVideoView) findViewById(R.id.video_step1);
        videoStep2 = (TextureVideoView) findViewById(R.id.video_step2);
        videoStep3 = (TextureVideoView) findViewById(R.id.video_step3);
        videoStep1.setVideoURI(Uri.parse(video1Path));
        videoStep1.requestFocus();
        // Each video is set up the same way: URI, focus, then a seek to 1 ms, before any playback
        // starts.
        videoStep1.seekTo(1);

        videoStep2.setVideoURI(Uri.parse(video2Path));
        videoStep2.requestFocus();
        videoStep2.seekTo(1);

        videoStep3.setVideoURI(Uri.parse(video3Path));
        videoStep3.requestFocus();
        videoStep3.seekTo(1);
        // The listeners are attached only after the stub has been inflated and the views are
        // bound, because onCreate binds only the buttons.
        buttonPrev.setOnClickListener(new UserGuideChoiceClickListener(this));
        buttonNext.setOnClickListener(new UserGuideNextClickListener(this));
        buttonClose.setOnClickListener(new UserGuideRestartClickListener(this));
        buttonSkip.setOnClickListener(new UserGuideCloseClickListener(this));
        flipper.setOnClickListener(new UserGuideSelectionClickListener(this));

        // Each step has its own completion listener, so the end of each video is handled
        // separately.
        videoStep1.setOnCompletionListener(new UserGuideStep1CompletionListener(this));
        videoStep2.setOnCompletionListener(new UserGuideStep2CompletionListener(this));
        videoStep3.setOnCompletionListener(new UserGuideStep3CompletionListener(this));
        // Next is enabled here, once the videos are set up, which undoes the disabling in
        // onCreate.
        buttonNext.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130968590, 2130968588);
        setContentView(2130903128);
        buttonPrev = (ImageButton) findViewById(R.id.button_choice);
        buttonNext = (ImageButton) findViewById(R.id.button_next_custom);
        buttonSkip = (ImageButton) findViewById(R.id.button_skip);
        buttonClose = (ImageButton) findViewById(R.id.button_close);
        groupControls = (ViewGroup) findViewById(R.id.group_controls);
        imagePlayIcon = (ImageView) findViewById(R.id.image_play_icon);
        imageStart = (ImageView) findViewById(R.id.image_start);

        // The previous button is INVISIBLE, so it keeps its space, and next stays disabled until
        // initVideoViews runs.
        buttonPrev.setVisibility(View.INVISIBLE);
        imageStart.setImageResource(2130837759);
        buttonNext.setImageResource(2130837613);
        buttonNext.setEnabled(false);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The runnable runs 100 ms later on the main thread, after the first layout pass; it runs
        // again on every start, where it finds the pages already set up.
        new Handler().postDelayed(new UserGuideAdvanceRunnable(this), 100);
    }
}
