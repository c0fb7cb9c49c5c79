/*
 * Prepared listener that sets the player to loop, so the video restarts at its end.
 */
package listeners;

import android.media.MediaPlayer;

/**
 * Keeps a demo video playing in a loop.
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
    }
}
