/*
 * On a speed picker change, records the chosen speed on the dialog, swaps its MediaPlayer for a
 * new one on the same video and restarts the dialog's VideoView with a VideoPreparedListener
 * attached.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import listener.VideoPreparedListener;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.NumberPicker;

import java.io.IOException;

public final class SpeedPickerListener implements NumberPicker.OnValueChangeListener {

    public final DialogSelectSpeed dialog;
    public final String videoUri;

    public SpeedPickerListener(DialogSelectSpeed dialog, String videoUri) {
        this.dialog = dialog;
        this.videoUri = videoUri;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // newVal indexes speedValues directly, so the picker range must stay within that array.
        dialog.selectedSpeed = dialog.speedValues[newVal];
        if (dialog.mediaPlayer != null) {
            dialog.mediaPlayer.release();
        }
        // An IOException from setDataSource is only printed; the new player is stored regardless.
        try {
            dialog.mediaPlayer = new MediaPlayer();
            dialog.mediaPlayer.setDataSource(dialog.getContext(), Uri.parse(videoUri));
        } catch (IOException e) {
            e.printStackTrace();
        }
        dialog.mVideoView.setVideoURI(Uri.parse(videoUri));
        dialog.mVideoView.setOnPreparedListener(new VideoPreparedListener(dialog));
        dialog.mVideoView.start();

    }

}
