/*
 * Prepared listener that loops the video and sets both channels to volume 0, so it repeats
 * silently.
 */
package session;

import android.media.MediaPlayer;

/**
 * The rest page's exercise video: looped and silent.
 */
public final class InitialPlaybackListener implements MediaPlayer.OnPreparedListener {

    @Override
    public void onPrepared(MediaPlayer player) {
        player.setLooping(true);
        player.setVolume(0f, 0f);
    }
}
