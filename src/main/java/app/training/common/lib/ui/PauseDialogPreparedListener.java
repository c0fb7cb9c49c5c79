/*
 * When the pause dialog's player is prepared, only looping is switched on; speed and position are
 * left as the player has them.
 */
package app.training.common.lib.ui;

import android.media.MediaPlayer;

import com.talnotec.thaiboxer.muaythai.customui.PauseDialog;

/** Loops the exercise video again after a configuration change rebuilt the pause dialog. */
public final class PauseDialogPreparedListener implements MediaPlayer.OnPreparedListener {

    public final PauseDialog dialog;

    public PauseDialogPreparedListener(PauseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // Looping is set here because it has to be set on the prepared player for the video to
        // repeat.
        player.setLooping(true);
    }
}
