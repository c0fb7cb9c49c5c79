/*
 * Prepared listener that loops the video and mutes it, the same as the other rest-page listeners.
 */
package session;

import android.media.MediaPlayer;

import com.talnotec.thaiboxer.muaythai.activity.workout.RestFragment;

/**
 * The rest page's exercise video after a new layout: looped and silent.
 */
public final class RestPreparedListener implements MediaPlayer.OnPreparedListener {

    /**
     * The fragment is stored at construction, but onPrepared does not use it.
     */
    public final RestFragment fragment;

    public RestPreparedListener(RestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
        player.setVolume(0f, 0f);
    }
}
