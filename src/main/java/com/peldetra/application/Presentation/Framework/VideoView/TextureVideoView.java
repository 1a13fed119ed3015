/*
 * Keeps one MediaPlayer and one Surface that may arrive in either order: setVideoURI builds and
 * prepares the player, onSurfaceTextureAvailable makes the surface, and whichever comes second
 * connects them. Requests made before onPrepared are stored in playWhenPrepared and
 * seekWhenPrepared and replayed there. release, also run when the view leaves the window, frees
 * the player and clears prepared.
 */
package com.peldetra.application.Presentation.Framework.VideoView;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * A video view drawn on a TextureView, so that it can sit and move inside a ViewFlipper. It plays
 * through a MediaPlayer; start and seekTo given before the player is prepared are kept and done
 * once it is.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener {
    private static final String TAG = "TextureVideoView";
    MediaPlayer mediaPlayer;
    Surface surface;
    MediaPlayer.OnCompletionListener completionListener;
    /**
     * True only between onPrepared and release, so while it is set mediaPlayer is non-null and may
     * be started, paused or sought.
     */
    boolean prepared = false;
    boolean playWhenPrepared = false;
    /**
     * Zero means no pending seek, so a seekTo(0) before preparation is not kept; the player starts
     * at the beginning anyway.
     */
    int seekWhenPrepared = 0;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setVideoURI(Uri uri) {
        // Frees any earlier player and clears prepared; playWhenPrepared and a pending seek are
        // left as they were, so a start asked for before a new URI still applies to it.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(completionListener);
        try {
            mediaPlayer.setDataSource(getContext(), uri);
            // The surface may not exist yet; onSurfaceTextureAvailable attaches it to the player
            // later.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // After a failed open the player is released, so mediaPlayer is null and prepared
            // false; later start or seekTo calls only record their wish.
            Log.w(TAG, "Unable to open " + uri, e);
            release();
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(listener);
        }
    }

    public void start() {
        playWhenPrepared = true;
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        // Clears the wish too, so a pause before preparation keeps onPrepared from starting
        // playback.
        playWhenPrepared = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(int msec) {
        if (prepared) {
            mediaPlayer.seekTo(msec);
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        // The seek runs before start, so playback begins at the requested spot: seekTo(5000) then
        // start() before preparation plays from the fifth second.
        if (seekWhenPrepared != 0) {
            mp.seekTo(seekWhenPrepared);
            seekWhenPrepared = 0;
        }
        if (playWhenPrepared) {
            mp.start();
        }
    }

    void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is detached first so it stops drawing into a surface about to be released;
        // returning true lets the TextureView release the SurfaceTexture itself.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
