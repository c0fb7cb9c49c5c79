/*
 * On OK, turns the index picked in the song dialog into the preference's entry value and stores
 * it, but only if the preference's change listener accepts it.
 */
package callback;

import android.content.DialogInterface;

import com.talnotec.thaiboxer.muaythai.customui.SongListPreference;

/**
 * OK in the background-music dialog: the song picked (picked[0], an index into the entry values)
 * becomes the preference's value.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final SongListPreference preference;
    public final int kind;
    /**
     * A one-element array held by reference, so whatever writes picked[0] before OK decides the
     * song.
     */
    public final int[] picked;

    public ConfirmClickListener(SongListPreference preference, int kind, int[] picked) {
        this.preference = preference;
        this.kind = kind;
        this.picked = picked;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The index must lie within getEntryValues(); the value stored is the entry value, not the
        // label shown.
        String value = preference.getEntryValues()[picked[0]].toString();
        // A change listener that returns false vetoes the choice, and the old value stays.
        if (preference.callChangeListener(value)) {
            preference.setValue(value);
        }
    }
}
