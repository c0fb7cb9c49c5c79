/*
 * Prepared listener that hands the ready player to ReadyVideoListener.play with the dialog's
 * selectedSpeed and true.
 */
package listener;

import android.media.MediaPlayer;

import com.talnotec.thaiboxer.muaythai.customui.DialogSelectSpeed;

import base.fitness.app.core.helper.ReadyVideoListener;

/** Loops the speed dialog's exercise video at the speed picked in it. */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final DialogSelectSpeed dialog;

    public VideoPreparedListener(DialogSelectSpeed dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // selectedSpeed is read when the video is prepared, so the latest pick in the dialog
        // applies.
        ReadyVideoListener.play(player, dialog.selectedSpeed, true);
    }
}
