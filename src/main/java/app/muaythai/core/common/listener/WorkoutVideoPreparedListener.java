package app.muaythai.core.common.listener;

import android.media.MediaPlayer;

/** Loops the rest video when the rest screen resumes. */
public final class WorkoutVideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public static final WorkoutVideoPreparedListener INSTANCE = new WorkoutVideoPreparedListener();

    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
    }
}
