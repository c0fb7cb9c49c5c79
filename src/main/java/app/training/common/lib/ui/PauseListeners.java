/*
 * Holds shared, stateless MediaPlayer listeners for the pause dialog as constants; the class is
 * never instantiated.
 */
package app.training.common.lib.ui;

import android.media.MediaPlayer;

/** The pause dialog's video listeners. */
public final class PauseListeners {

    /** Loops the exercise video in the pause dialog. */
    public static final MediaPlayer.OnPreparedListener DEFAULT_PREPARED_LISTENER = player -> player.setLooping(true);

    /**
     * The private constructor keeps the class a constant holder only.
     */
    private PauseListeners() {
    }
}
