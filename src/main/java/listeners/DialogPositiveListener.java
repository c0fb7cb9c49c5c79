/*
 * Positive-button handler that writes FIRST_REMIND = false through the shared editor of
 * AppSettings.
 */
package listeners;

import android.content.Context;
import android.content.DialogInterface;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

/**
 * "Don't remind me" in the first-training dialog: it does not show again.
 */
public class DialogPositiveListener implements DialogInterface.OnClickListener {

    private final Context context;

    public DialogPositiveListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit() writes synchronously, so the flag is stored before the call returns; which
        // button was pressed is not read.
        AppSettings.getInstance(context).editor.putBoolean("FIRST_REMIND", false).commit();
    }
}
