package app.muaythai.core.common.listener;

import android.media.MediaPlayer;

/** Loops the rest video when the rest screen first shows. */
public final class ReminderVideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public static final ReminderVideoPreparedListener INSTANCE = new ReminderVideoPreparedListener();

    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
    }
}
