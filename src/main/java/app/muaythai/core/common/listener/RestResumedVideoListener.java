/*
 * Sets the prepared rest video to loop.
 */
package app.muaythai.core.common.listener;

import android.media.MediaPlayer;

/** Loops the rest video when the rest screen resumes. */
public final class RestResumedVideoListener implements MediaPlayer.OnPreparedListener {

    /**
     * Holds no state, so one shared instance serves every player.
     */
    public static final RestResumedVideoListener INSTANCE = new RestResumedVideoListener();

    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
    }
}
