/*
 * A click listener that closes the dialog it was built with.
 */
package dialog;

import android.app.Dialog;
import android.view.View;

/**
 * A close button: dismisses its dialog.
 */
public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
