/*
 * Applies the fragment's speed setting and a fixed looping choice to the exercise video each time
 * it is prepared. Subclasses only fix the looping flag; the speed is read from the settings at
 * each preparation.
 */
package base.fitness.app.core.helper;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;

/**
 * What the ready fragment's video listeners share: when the exercise video is prepared it plays
 * at the speed chosen in the settings (DialogSelectSpeed), looping while the exercise runs on time
 * or waits for the done button, once when auto-next counts the repetitions by its completions.
 */
public class ReadyVideoListener implements MediaPlayer.OnPreparedListener {

    public final ReadyFragment fragment;
    /**
     * Fixed per listener: true for on-time or manual exercises, false where completions are
     * counted.
     */
    public final boolean looping;

    public ReadyVideoListener(ReadyFragment fragment, boolean looping) {
        this.fragment = fragment;
        this.looping = looping;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // The speed is read when the video is prepared, not when the listener is built, so a speed
        // change applies to the next video.
        play(player, fragment.settings.getSpeed(), looping);
    }

    /**
     * This method is static so that other callers can apply the same looping-and-speed rule to any
     * player.
     */
    public static void play(MediaPlayer player, float speed, boolean looping) {
        // Looping is set before the speed, so it still holds if setting the speed fails.
        player.setLooping(looping);
        // PlaybackParams only exist from API 23; on older devices the video plays at normal speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (IllegalStateException | IllegalArgumentException e) {
                // A rejected speed or player state is only printed, and playback goes on without
                // the speed change.
                e.printStackTrace();
            }
        }
    }
}
