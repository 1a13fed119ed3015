package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.Widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.service.PlaybackService;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view that plays its URI through one media player. start may come before the URI: the
 * wish to play is kept and honoured when the player opens, also after suspend and resume.
 */
public class IjkVideoView extends FrameLayout {

    /**
     * These settings outlive any one player: each player made in openVideo gets the URI, loop flag
     * and volumes.
     */
    private Uri uri;
    private IMediaPlayer player;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    /**
     * The last start or pause; openVideo starts a new player only when this is set.
     */
    private boolean playWanted;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        openVideo();
    }

    private void openVideo() {
        if (uri == null) {
            return;
        }
        // The old player is released but the wish to play stays, so a resume or a new URI plays on
        // after start.
        release(false);
        player = new IjkMediaPlayer();
        player.setDataSource(getContext(), uri);
        player.setLooping(looping);
        player.setVolume(leftVolume, rightVolume);
        if (playWanted) {
            player.start();
        }
    }

    /**
     * Kept for later players and applied at once to a current one.
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
        if (player != null) {
            player.setVolume(leftVolume, rightVolume);
        }
    }

    public void start() {
        playWanted = true;
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        playWanted = false;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Clears the wish to play, so a later resume opens the video without starting it.
     */
    public void stopPlayback() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        playWanted = false;
    }

    public void release(boolean clearTargetState) {
        if (player != null) {
            player.release();
            player = null;
        }
        // Only true forgets the wish to play; suspend passes false to keep it.
        if (clearTargetState) {
            playWanted = false;
        }
    }

    /**
     * Frees the player but keeps the URI and the wish to play, for resume.
     */
    public void suspend() {
        release(false);
    }

    public void resume() {
        openVideo();
    }

    public void suspendPlayback() {
        suspend();
    }

    public void refreshPlayback() {
        resume();
    }

    /**
     * The app never turns background play on, so the views stop their players when they go.
     */
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public boolean isBackgroundPlay() {
        return isBackgroundPlayEnabled();
    }

    /**
     * Hands the player to the playback service, which keeps it playing without this view.
     */
    public void enterBackground() {
        // The player is handed over without being released; clearing the field means a later
        // release here leaves it to the service.
        PlaybackService.setPlayer(player);
        PlaybackService.start(getContext());
        player = null;
    }

    public void stopBackgroundPlay() {
        PlaybackService.setPlayer(null);
    }
}
