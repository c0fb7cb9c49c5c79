/*
 * Makes the rest video loop once it is prepared, for the rest screen that is rebuilt after a
 * configuration change.
 */
package app.muaythai.core.common.listener;

import android.media.MediaPlayer;

import com.talnotec.thaiboxer.muaythai.fragment.RestFragment;

/** Loops the rest video again after a configuration change rebuilt the rest screen. */
public final class RestConfigurationListener implements MediaPlayer.OnPreparedListener {

    public final RestFragment fragment;

    public RestConfigurationListener(RestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // Looping is set on prepare, so the video replays instead of stopping at its end.
        player.setLooping(true);
    }
}
