/*
 * Dismiss listener for the song-list dialog: when it closes, it reaches through the preference's
 * songList to the settings fragment that owns the preview player, releases that player and clears
 * the field.
 */
package listener;

import android.content.DialogInterface;

import com.talnotec.thaiboxer.muaythai.activity.settings.SettingFragment;
import com.talnotec.thaiboxer.muaythai.customui.SongListPreference;

/**
 * Closing the background-music dialog stops the song preview.
 */
public final class SongDismissListener implements DialogInterface.OnDismissListener {

    public final SongListPreference preference;

    public SongDismissListener(SongListPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both checks are needed: songList may be absent and target may be another kind of object;
        // only a SettingFragment holds the mediaPlayer.
        if (preference.songList != null && preference.songList.target instanceof SettingFragment) {
            SettingFragment settings = (SettingFragment) preference.songList.target;
            if (settings.mediaPlayer != null) {
                settings.mediaPlayer.release();
                // Clearing the field after release means a second dismiss finds null and skips the
                // player that is already released.
                settings.mediaPlayer = null;
            }
        }
    }
}
