/*
 * Sets the prepared rest video to loop.
 */
package app.muaythai.core.common.listener;

import android.media.MediaPlayer;

/** Loops the rest video when the rest screen first shows. */
public final class RestShownVideoListener implements MediaPlayer.OnPreparedListener {

    /**
     * Holds no state, so one shared instance serves every player.
     */
    public static final RestShownVideoListener INSTANCE = new RestShownVideoListener();

    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
    }
}
