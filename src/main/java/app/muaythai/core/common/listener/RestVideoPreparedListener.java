package app.muaythai.core.common.listener;

import android.media.MediaPlayer;

/** Loops the rest video when the rest countdown is set up again. */
public final class RestVideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public static final RestVideoPreparedListener INSTANCE = new RestVideoPreparedListener();

    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
    }
}
