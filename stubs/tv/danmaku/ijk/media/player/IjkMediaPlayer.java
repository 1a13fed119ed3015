/*
 * Stand-in for the outside video player library's player. A player is a renderer, which is not
 * rebuilt here: this one keeps its source and state (idle, playing, paused, stopped,
 * released) and decodes nothing.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;

public class IjkMediaPlayer implements IMediaPlayer {
    public enum State { IDLE, PLAYING, PAUSED, STOPPED, RELEASED }

    private State state = State.IDLE;
    private Uri source;

    @Override
    public synchronized void setDataSource(Context context, Uri uri) {
        source = uri;
    }

    @Override
    public void setLooping(boolean looping) {
        // Nothing is rendered, so there is nothing to repeat.
    }

    @Override
    public void setVolume(float left, float right) {
        // Nothing is rendered, so there is no sound.
    }

    @Override
    public synchronized void start() {
        // Plays without any prepareAsync call, which the real player needs before start.
        if (state != State.RELEASED && source != null) {
            state = State.PLAYING;
        }
    }

    @Override
    public synchronized void pause() {
        if (state == State.PLAYING) {
            state = State.PAUSED;
        }
    }

    @Override
    public synchronized void stop() {
        if (state != State.RELEASED) {
            state = State.STOPPED;
        }
    }

    @Override
    public synchronized void release() {
        state = State.RELEASED;
        source = null;
    }

    @Override
    public synchronized boolean isPlaying() {
        return state == State.PLAYING;
    }

    public synchronized State getState() {
        return state;
    }

    public synchronized Uri getDataSource() {
        return source;
    }
}
