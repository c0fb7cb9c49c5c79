/*
 * Dismisses whichever dialog delivers the click and ignores which button was pressed.
 */
package app.reminder;

import android.content.DialogInterface;

// Only dismiss the dialog.
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
