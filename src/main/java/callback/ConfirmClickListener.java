package callback;

import android.content.DialogInterface;

import com.talnotec.thaiboxer.muaythai.customui.SongListPreference;

/**
 * OK in the background-music dialog: the song picked (payload[0], an index into the entry values)
 * becomes the preference's value.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final Object target;
    public final int kind;
    public final Object payload;

    public ConfirmClickListener(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SongListPreference preference = (SongListPreference) target;
        String value = preference.getEntryValues()[((int[]) payload)[0]].toString();
        if (preference.callChangeListener(value)) {
            preference.setValue(value);
        }
    }
}
