/*
 * Sets the prepared rest video to loop.
 */
package app.muaythai.core.common.listener;

import android.media.MediaPlayer;

/** Loops the rest video when the rest countdown is set up again. */
public final class RestSetUpVideoListener implements MediaPlayer.OnPreparedListener {

    /**
     * Holds no state, so one shared instance serves every player.
     */
    public static final RestSetUpVideoListener INSTANCE = new RestSetUpVideoListener();

    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
    }
}
