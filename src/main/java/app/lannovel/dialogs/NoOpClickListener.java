package app.lannovel.dialogs;

import android.content.DialogInterface;

/**
 * Cancel button handler; the dialog closes after any button click.
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Closing the dialog is all this button does.
    }
}
