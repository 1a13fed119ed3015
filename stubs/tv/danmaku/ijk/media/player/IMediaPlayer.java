/*
 * Stand-in for the outside video player library's player interface.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;

public interface IMediaPlayer {
    /**
     * No IOException declared, unlike the library.
     */
    void setDataSource(Context context, Uri uri);

    void setLooping(boolean looping);

    void setVolume(float left, float right);

    void start();

    void pause();

    void stop();

    void release();

    boolean isPlaying();
}
