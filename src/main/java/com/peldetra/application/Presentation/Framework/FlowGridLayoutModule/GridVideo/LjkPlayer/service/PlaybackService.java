/*
 * Keeps one process-wide media player in a static field, so it lives beyond the views that create
 * it, and offers an intent helper and a start call for an Android service that cannot be bound.
 * setPlayer stops and releases whatever player was held before storing the new one, so the old
 * instance must not be used after it is replaced.
 */
package com.peldetra.application.Presentation.Framework.FlowGridLayoutModule.GridVideo.LjkPlayer.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlaybackService extends Service {

    private static IMediaPlayer player;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, PlaybackService.class);
    }

    public static IMediaPlayer getPlayer() {
        return PlaybackService.player;
    }

    // Stops and releases the previously held player before keeping the new one
    public static void setPlayer(IMediaPlayer player) {
        // Passing the same instance again skips the release, so re-setting the current player does
        // nothing; passing null releases the old player and empties the slot.
        if ((PlaybackService.player != null) && (PlaybackService.player != player)) {
            if (PlaybackService.player.isPlaying())
                PlaybackService.player.stop();
            PlaybackService.player.release();
            PlaybackService.player = null;
        }
        PlaybackService.player = player;
    }

    public static void start(Context context)
    {
        context.startService(createIntent(context));
    }

    public PlaybackService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused. The service is only started through start(), and callers reach the
        // player through the static accessors.
        return null;
    }
}
